// Stand-in for the host's telemetry collector: a data source and the runner it collects on.
package com.google.android.apps.gsa.search.core.telemetry.collection;

import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;

public class TelemetryDataCollector {
    public final DataSource dataSource;
    public final TaskRunnerNonUi taskRunner;

    public TelemetryDataCollector(DataSource dataSource, TaskRunnerNonUi taskRunner) {
        this.dataSource = dataSource;
        this.taskRunner = taskRunner;
    }

    public interface DataSource {
        Object collect(TaskRunnerNonUi taskRunner);
    }
}
