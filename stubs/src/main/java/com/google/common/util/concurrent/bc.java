// Stand-in for Guava's SettableFuture under its obfuscated name.
package com.google.common.util.concurrent;

public final class bc<V> extends AbstractFuture<V> {
    public boolean aK(V value) {
        return set(value);
    }

    public boolean f(Throwable failure) {
        return setException(failure);
    }
}
