// Stand-in for the host's task queue: queued work and the future of its outcome.
package com.google.android.apps.gsa.tasks.queue;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public interface TaskQueue {
    <T> ListenableFuture<T> submit(Callable<T> task);

    ListenableFuture<Void> execute(Runnable task);
}
