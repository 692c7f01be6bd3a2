// Stand-in for obfuscated Guava settable future, built on the real AbstractFuture.
package com.google.common.util.concurrent;

public final class bc<V> extends AbstractFuture<V> {
    public boolean aK(V value) {
        return set(value);
    }
}
