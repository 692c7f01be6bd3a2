// Stand-in for the injection library's members-injection helper.
package dagger.internal;

import dagger.MembersInjector;

public final class MembersInjectors {
    private MembersInjectors() {
    }

    public static <T> T injectMembers(MembersInjector<T> injector, T instance) {
        injector.injectMembers(instance);
        return instance;
    }
}
