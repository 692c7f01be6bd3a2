// Stand-in for the injection library's InstanceFactory: a provider of one given instance.
package a.a;

public final class e {
    private e() {
    }

    public static <T> d.a.a_2<T> cf(T instance) {
        k.b(instance, "instance cannot be null");
        return () -> instance;
    }
}
