// Stand-in for Guava's Futures under its obfuscated name; hands on to the real Futures.
package com.google.common.util.concurrent;

import java.util.List;
import java.util.concurrent.Executor;

public final class ak {
    private ak() {
    }

    public static <V> ListenableFuture<V> bW(V value) {
        return Futures.immediateFuture(value);
    }

    public static <V> ListenableFuture<List<V>> a(ListenableFuture<? extends V>[] futures) {
        return Futures.allAsList(futures);
    }

    public static <I, O> ListenableFuture<O> b(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function,
            Executor executor) {
        return Futures.transformAsync(input, function, executor);
    }
}
