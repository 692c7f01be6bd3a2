// Stand-in for Guava's SettableFuture under its obfuscated name; it hands on to the real
// AbstractFuture.
package com.google.common.util.concurrent;

public class bc<V> extends AbstractFuture<V> {
    /** set */
    public boolean aK(V value) {
        return set(value);
    }

    /** setFuture */
    public boolean j(ListenableFuture<? extends V> future) {
        return setFuture(future);
    }

    /** setException */
    public boolean f(Throwable throwable) {
        return setException(throwable);
    }
}
