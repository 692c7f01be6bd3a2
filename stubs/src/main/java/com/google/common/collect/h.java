// Stand-in for obfuscated Guava collections helpers, handing on to the real Collections2.
package com.google.common.collect;

import com.google.common.base.Predicate;

import java.util.Collection;

public final class h {
    private h() {
    }

    public static <E> Collection<E> a(Collection<E> unfiltered, Predicate<? super E> predicate) {
        return Collections2.filter(unfiltered, predicate);
    }
}
