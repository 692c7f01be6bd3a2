// Stand-in for the host's runner of background work.
package com.google.android.apps.gsa.shared.util.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public interface TaskRunnerNonUi {
    void runNonUiTask(NamedRunnable task);

    <V> ListenableFuture<V> runNonUiTask(Callable<V> task);
}
