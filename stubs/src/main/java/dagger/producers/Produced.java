// Stand-in for the producers library's Produced: a value or the failure that replaced it.
package dagger.producers;

public class Produced<T> {
    private final T value;
    private final Throwable failure;

    protected Produced(T value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public static <T> Produced<T> successful(T value) {
        return new Produced<>(value, null);
    }

    public static <T> Produced<T> failed(Throwable failure) {
        return new Produced<>(null, failure);
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    public T get() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return value;
    }
}
