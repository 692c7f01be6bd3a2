// Stand-in for Guava's Optional under its obfuscated name; hands on to the real Optional.
package com.google.common.base;

public final class af<T> {
    private final Optional<T> optional;

    private af(Optional<T> optional) {
        this.optional = optional;
    }

    public static <T> af<T> bI(T nullableReference) {
        return new af<>(Optional.fromNullable(nullableReference));
    }

    public boolean isPresent() {
        return optional.isPresent();
    }

    public T get() {
        return optional.get();
    }

    public T aJB() {
        return optional.orNull();
    }
}
