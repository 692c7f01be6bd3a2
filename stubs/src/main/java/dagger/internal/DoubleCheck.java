// Stand-in for the injection library's DoubleCheck: a provider or lazy that asks its delegate once.
package dagger.internal;

import dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
    private final Provider<T> delegate;
    private volatile boolean done;
    private T instance;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Dagger rejects null and returns a DoubleCheck unchanged; this always wraps.
     */
    public static <T> Provider<T> provider(Provider<T> delegate) {
        return new DoubleCheck<>(delegate);
    }

    public static <T> Lazy<T> lazy(Provider<T> provider) {
        return new DoubleCheck<>(provider);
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
