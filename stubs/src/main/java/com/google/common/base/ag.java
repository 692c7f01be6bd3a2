// Stand-in for the obfuscated Guava checks; each hands on to the real Preconditions.
package com.google.common.base;

public final class ag {
    private ag() {
    }

    public static <T> T bA(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static void gc(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void gd(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void d(boolean expression, Object errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
