// Stand-in for Guava's AsyncFunction under its obfuscated name; hands on to the real interface.
package com.google.common.util.concurrent;

public interface u<I, O> extends AsyncFunction<I, O> {
    ListenableFuture<O> ap(I input);

    @Override
    default ListenableFuture<O> apply(I input) {
        return ap(input);
    }
}
