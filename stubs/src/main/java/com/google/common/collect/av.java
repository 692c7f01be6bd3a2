// Stand-in for Guava's ImmutableList under its obfuscated name; hands on to the real ImmutableList.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.List;

public final class av<E> extends AbstractList<E> {
    private final List<E> list;

    private av(List<E> list) {
        this.list = list;
    }

    public static <E> av<E> k(E[] elements) {
        return new av<>(ImmutableList.copyOf(elements));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
