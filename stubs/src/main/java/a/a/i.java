// Stand-in for the injection library's MembersInjectors.injectMembers.
package a.a;

public final class i {
    private i() {
    }

    public static <T> T a(a.b_2<T> injector, T instance) {
        injector.an(instance);
        return instance;
    }
}
