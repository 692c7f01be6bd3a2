// Stand-in for the host's runner of background work.
package com.google.android.apps.gsa.shared.util.concurrent;

public interface TaskRunnerNonUi {
    void runNonUiTask(NamedRunnable task);
}
