// Stand-in for the obfuscated Guava suppliers; hands on to the real Suppliers.
package com.google.common.base;

public final class au {
    private au() {
    }

    public static <T> Supplier<T> b(Supplier<T> delegate) {
        return Suppliers.memoize(delegate);
    }
}
