// Stand-in for the obfuscated injection library's members injector that injects nothing.
package a.a;

import dagger.MembersInjector;

public enum j implements MembersInjector<Object> {
    kAq;

    @Override
    public void injectMembers(Object instance) {
        k.bA(instance);
    }
}
