// Stand-in for obfuscated Guava immutable lists, handing on to the real ImmutableList.
package com.google.common.collect;

import java.util.Arrays;
import java.util.List;

public final class ac {
    private ac() {
    }

    /** The first length elements as an immutable list. */
    public static <E> List<E> d(Object[] elements, int length) {
        return ImmutableList.copyOf((E[]) Arrays.copyOf(elements, length));
    }

    /** The elements as an immutable list (of(E...)). */
    @SafeVarargs
    public static <E> List<E> a(E... elements) {
        return ImmutableList.copyOf(elements);
    }
}
