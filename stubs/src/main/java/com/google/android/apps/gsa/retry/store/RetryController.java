// Stand-in for the host's retry store controller: it takes an entry that makes what is stored and
// gives the future of it.
package com.google.android.apps.gsa.retry.store;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public interface RetryController {
    <T> ListenableFuture<T> submit(Callable<T> entry);
}
