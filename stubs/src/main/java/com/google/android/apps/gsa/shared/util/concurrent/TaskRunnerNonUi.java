// Stand-in for the host's runner of background work.
package com.google.android.apps.gsa.shared.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

public interface TaskRunnerNonUi {
    void runNonUiTask(NamedRunnable task);

    /** Runs the task after the delay (the main looper's clock). */
    default void runNonUiDelayed(NamedRunnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> runNonUiTask(task), delayMs);
    }

    /** Runs {@code task} as background work; the future gets its result. */
    default <V> ListenableFuture<V> runNonUiTask(NamedCallable<V> task) {
        ListenableFutureTask<V> future = ListenableFutureTask.create(task);
        runNonUiTask(new NamedRunnable(task.name) {
            @Override
            public void run() {
                future.run();
            }
        });
        return future;
    }
}
