/*
 * On each service state change, this worker looks for a pending telemetry intent in the shared
 * ServiceIntentState. If one is there, it consumes the intent and schedules a non-UI task. That
 * task merges collected telemetry with client data and logs the result as one client event.
 * Because the intent is cleared before the task is scheduled, each intent triggers at most one
 * send.
 */
package com.google.android.apps.gsa.extradex.telemetry;

import android.content.Intent;

import com.google.android.apps.gsa.search.core.service.worker.ServiceWorker;
import com.google.android.apps.gsa.search.core.state.ServiceIntentState;
import com.google.android.apps.gsa.search.core.state.StateChange;
import com.google.android.apps.gsa.search.core.telemetry.TelemetryClientInfo;
import com.google.android.apps.gsa.search.core.telemetry.collection.TelemetryDataCollector;
import com.google.android.apps.gsa.search.core.telemetry.collection.TelemetryDataMerger;
import com.google.android.apps.gsa.search.core.telemetry.data.TelemetryData;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.common.e.a.dg;

public class TelemetryWorker extends ServiceWorker {

  final TelemetryDataCollector dataCollector;
  final TelemetryClientInfo clientInfo;
  private final ServiceIntentState serviceIntentState;
  private final TaskRunnerNonUi taskRunner;

  public TelemetryWorker(TelemetryDataCollector dataCollector,
      TelemetryClientInfo clientInfo, ServiceIntentState serviceIntentState, TaskRunnerNonUi taskRunner) {
    super(48);
    this.dataCollector = dataCollector;
    this.clientInfo = clientInfo;
    this.serviceIntentState = serviceIntentState;
    this.taskRunner = taskRunner;
  }

  @Override
  public void onStateChanged(StateChange state) {
    // Consume the pending request so it is handled only once.
    Intent telemetryIntent = serviceIntentState.pendingTelemetryIntent;
    serviceIntentState.pendingTelemetryIntent = null;
    if (telemetryIntent != null) {
      // Collection and logging leave the state-change callback and run on the non-UI runner.
      taskRunner.runNonUiTask(new NamedRunnable("TelemetryWorker::sendTelemetryDataToClearcut", 2, 12) {
        @Override
        public void run() {
          // If either dependency is null, nothing is logged, even though the intent was already
          // consumed.
          if (clientInfo != null && dataCollector != null) {
            dg clearcutEvent = EventLogger.createClientEvent(584);
            // collect runs with the collector's own task runner, and its result is cast to
            // TelemetryData. That payload is merged with the client data into the event.
            clearcutEvent.dfb =
                TelemetryDataMerger.merge(((TelemetryData) dataCollector.dataSource
                    .collect(dataCollector.taskRunner)).telemetryPayload, clientInfo.getClientData());
            EventLogger.logClientEvent(clearcutEvent);
          }
        }
      });
    }
  }
}
