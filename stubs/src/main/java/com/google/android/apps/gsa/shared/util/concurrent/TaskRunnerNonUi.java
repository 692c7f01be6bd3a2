// Stand-in for the host's runner of background work.
package com.google.android.apps.gsa.shared.util.concurrent;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

public interface TaskRunnerNonUi {
    void runNonUiTask(NamedRunnable task);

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
