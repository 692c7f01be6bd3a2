/*
 * Plugs telemetry into the search service and the background-task system, but only while config
 * flag 807 is on. The service side gets a worker that sends collected telemetry. The background
 * side maps one task name to a runnable that asks the service, by intent, to log.
 */
package com.google.android.apps.gsa.extradex.telemetry;

import com.google.android.apps.gsa.app.core.AppComponents;
import com.google.android.apps.gsa.search.core.service.ServiceComponents;
import com.google.android.apps.gsa.search.core.service.WorkerFactory;
import com.google.android.apps.gsa.search.core.service.worker.ServiceWorker;
import com.google.android.apps.gsa.search.core.tasks.background.BackgroundTaskFactory;
import com.google.android.apps.gsa.shared.util.concurrent.NonUiRunnable;

import com.google.common.base.Preconditions;

public class EntryPoint implements BackgroundTaskFactory, WorkerFactory {

  @Override
  public ServiceWorker createWorker(ServiceComponents params) {
    // With the flag off this throws instead of returning null, so the flag must be checked before
    // asking for a worker.
    Preconditions.checkState(params.gsaConfigFlags().getBoolean(807));
    return new TelemetryWorker(params.getTelemetryDataCollector(), params.getTelemetryClientInfo(),
        params.getServiceIntentState(), params.getTaskRunnerNonUi());
  }

  @Override
  public NonUiRunnable createBackgroundTask(AppComponents appComponents, String taskName, boolean uiTask) {
    // Any other task name, or the flag off, returns null and no task is made.
    if (!taskName.equals("telemetry.request_logging_by_intent")
        || !appComponents.gsaConfigFlags().getBoolean(807)) {
      return null;
    }

    return new RequestLoggingByIntentTask(appComponents.getContext());
  }
}
