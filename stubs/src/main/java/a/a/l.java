// Stand-in for the injection library's DoubleCheck: a provider that asks its delegate once.
package a.a;

public final class l<T> implements d.a.a_2<T> {
    private final d.a.a_2<T> delegate;
    private volatile boolean done;
    private T instance;

    private l(d.a.a_2<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> d.a.a_2<T> a(d.a.a_2<T> delegate) {
        return new l<>(delegate);
    }

    @Override
    public synchronized T get() {
        if (!done) {
            instance = delegate.get();
            done = true;
        }
        return instance;
    }
}
