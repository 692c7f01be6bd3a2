// Stand-in for the producers library's Produced, under its obfuscated name.
package a.b;

import dagger.producers.Produced;

public final class a_2<T> extends Produced<T> {
    private a_2(T value, Throwable failure) {
        super(value, failure);
    }

    public static <T> a_2<T> successful(T value) {
        return new a_2<>(value, null);
    }

    public static <T> a_2<T> failed(Throwable failure) {
        return new a_2<>(null, failure);
    }
}
