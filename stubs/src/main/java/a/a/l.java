// Stand-in for the injection library's DoubleCheck (obfuscated name): a provider that asks the one
// it wraps once and keeps the value.
package a.a;

public final class l<T> implements d_2<T> {
    private final d.a.a_2<T> provider;
    private volatile boolean done;
    private T instance;

    private l(d.a.a_2<T> provider) {
        this.provider = provider;
    }

    public static <T> d.a.a_2<T> a(d.a.a_2<T> provider) {
        return provider instanceof l ? provider : new l<>(provider);
    }

    @Override
    public T get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    instance = provider.get();
                    done = true;
                }
            }
        }
        return instance;
    }
}
