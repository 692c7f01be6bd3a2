// Stand-in for the host's task runner: UI work on the main looper, other work on its executor.
package com.google.android.apps.gsa.shared.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskRunner implements TaskRunnerNonUi, ResultCallback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public void runUiTask(NamedUiRunnable task) {
        mainHandler.post(task);
    }

    public void runUiDelayed(NamedUiRunnable task, long delayMs) {
        mainHandler.postDelayed(task, delayMs);
    }

    public void addUiCallback(ListenableFuture future, NamedUiFutureCallback callback) {
        Futures.addCallback(future, callback, mainHandler::post);
    }

    public void addNonUiCallback(ListenableFuture future, NamedFutureCallback callback) {
        Futures.addCallback(future, callback, executor);
    }

    public void runUiTask(UiRunnable task) {
        mainHandler.post(task);
    }

    @Override
    public void runNonUiTask(NamedRunnable task) {
        executor.execute(task);
    }

    @Override
    public <V> ListenableFuture<V> runNonUiTask(Callable<V> task) {
        ListenableFutureTask<V> future = ListenableFutureTask.create(task);
        executor.execute(future);
        return future;
    }

    public Executor getExecutor() {
        return executor;
    }
}
