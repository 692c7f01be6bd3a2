// Stand-in for the host's graph session: runs a graph's queued work on the session's executor.
// Queued results go to the retry store through it too, so it is that store's controller as well.
package com.google.android.apps.gsa.graph.runtime;

import com.google.android.apps.gsa.retry.store.RetryController;
import com.google.android.apps.gsa.tasks.queue.TaskQueue;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class GraphSession implements TaskQueue, RetryController {
    private final Executor executor;

    public GraphSession(Executor executor) {
        this.executor = executor;
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        ListenableFutureTask<T> future = ListenableFutureTask.create(task);
        executor.execute(future);
        return future;
    }

    @Override
    public ListenableFuture<Void> execute(Runnable task) {
        ListenableFutureTask<Void> future = ListenableFutureTask.create(task, null);
        executor.execute(future);
        return future;
    }
}
