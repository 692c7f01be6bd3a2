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

    /** A members injector that injects nothing (it only checks the instance is not null). */
    @SuppressWarnings("unchecked")
    public static <T> MembersInjector<T> noOp() {
        return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
    }

    private enum NoOpMembersInjector implements MembersInjector<Object> {
        INSTANCE;

        @Override
        public void injectMembers(Object instance) {
            Preconditions.checkNotNull(instance);
        }
    }
}
