// Stand-in for the host's runner of background work.
package com.google.android.apps.gsa.shared.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public interface TaskRunnerNonUi {
    void runNonUiTask(NamedRunnable task);

    /** Runs the task after the delay (the main looper's clock). */
    default void runNonUiDelayed(NamedRunnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> runNonUiTask(task), delayMs);
    }

    <V> ListenableFuture<V> runNonUiTask(Callable<V> task);
}
