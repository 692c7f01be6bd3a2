// Stand-in for the host's search-service components handed to a service worker.
package com.google.android.apps.gsa.search.core.service;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.state.ServiceIntentState;
import com.google.android.apps.gsa.search.core.telemetry.TelemetryClientInfo;
import com.google.android.apps.gsa.search.core.telemetry.collection.TelemetryDataCollector;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;

public class ServiceComponents {
    private final GsaConfigFlags configFlags;
    private final TelemetryDataCollector telemetryDataCollector;
    private final TelemetryClientInfo telemetryClientInfo;
    private final ServiceIntentState serviceIntentState;
    private final TaskRunnerNonUi taskRunner;

    public ServiceComponents(GsaConfigFlags configFlags, TelemetryDataCollector telemetryDataCollector,
            TelemetryClientInfo telemetryClientInfo, ServiceIntentState serviceIntentState, TaskRunnerNonUi taskRunner) {
        this.configFlags = configFlags;
        this.telemetryDataCollector = telemetryDataCollector;
        this.telemetryClientInfo = telemetryClientInfo;
        this.serviceIntentState = serviceIntentState;
        this.taskRunner = taskRunner;
    }

    public GsaConfigFlags gsaConfigFlags() {
        return configFlags;
    }

    public TelemetryDataCollector getTelemetryDataCollector() {
        return telemetryDataCollector;
    }

    public TelemetryClientInfo getTelemetryClientInfo() {
        return telemetryClientInfo;
    }

    public ServiceIntentState getServiceIntentState() {
        return serviceIntentState;
    }

    public TaskRunnerNonUi getTaskRunnerNonUi() {
        return taskRunner;
    }
}
