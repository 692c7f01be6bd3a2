// Stand-in for the injection library's members injector.
package dagger;

public interface MembersInjector<T> {
    void injectMembers(T instance);
}
