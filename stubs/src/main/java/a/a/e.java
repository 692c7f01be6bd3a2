// Stand-in for the injection library's InstanceFactory (obfuscated name): a provider of one instance.
package a.a;

public final class e {
    private e() {
    }

    public static <T> d_2<T> cf(T instance) {
        k.b(instance, "instance cannot be null");
        return () -> instance;
    }
}
