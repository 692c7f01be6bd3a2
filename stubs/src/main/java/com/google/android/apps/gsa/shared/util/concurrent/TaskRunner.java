// Stand-in for the host's task runner: UI work on the main looper, other work on its executor.
package com.google.android.apps.gsa.shared.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class TaskRunner implements TaskRunnerNonUi {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public void runUiDelayed(NamedUiRunnable task, long delayMs) {
        mainHandler.postDelayed(task, delayMs);
    }

    public void addUiCallback(ListenableFuture future, NamedUiFutureCallback callback) {
        Futures.addCallback(future, callback, mainHandler::post);
    }

    @Override
    public void runNonUiTask(NamedRunnable task) {
        executor.execute(task);
    }
}
