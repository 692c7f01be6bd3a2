// Stand-in for the producers library's Produced: a value or the failure that replaced it.
package a.b;

public final class a_2<T> {
    private final T value;
    private final Throwable failure;

    private a_2(T value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public static <T> a_2<T> successful(T value) {
        return new a_2<>(value, null);
    }

    public static <T> a_2<T> failed(Throwable failure) {
        return new a_2<>(null, failure);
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
