// Stand-in for the host's runner of callables: runs each on its executor.
package com.google.android.apps.gsa.producers.concurrent;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class CallableRunner {
    private final Executor executor;

    public CallableRunner(Executor executor) {
        this.executor = executor;
    }

    public ListenableFuture submit(Callable callable) {
        ListenableFutureTask task = ListenableFutureTask.create(callable);
        executor.execute(task);
        return task;
    }
}
