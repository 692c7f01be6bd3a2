// Stand-in for Guava's ImmutableList factory methods under an obfuscated name; they hand on to
// the real ImmutableList.
package com.google.common.collect;

public final class ac {
    private ac() {
    }

    /** of(E...) */
    @SafeVarargs
    public static <E> ImmutableList<E> a(E... elements) {
        return ImmutableList.copyOf(elements);
    }
}
