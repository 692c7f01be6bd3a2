// Stand-in for obfuscated Guava iterables, handing on to the real Guava.
package com.google.common.collect;

import java.util.Collection;

public final class bi {
    private bi() {
    }

    /** The iterable as a collection, copied when it is not one. */
    public static <E> Collection<E> u(Iterable<E> iterable) {
        return iterable instanceof Collection ? (Collection<E>) iterable : Lists.newArrayList(iterable);
    }
}
