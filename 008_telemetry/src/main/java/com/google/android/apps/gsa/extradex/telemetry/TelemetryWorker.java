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

  final TelemetryDataCollector sessionConfig;
  final TelemetryClientInfo clientInfo;
  private final ServiceIntentState searchState;
  private final TaskRunnerNonUi taskRunner;

  public TelemetryWorker(TelemetryDataCollector sessionConfig,
      TelemetryClientInfo clientInfo, ServiceIntentState searchState, TaskRunnerNonUi taskRunner) {
    super(48);
    this.sessionConfig = sessionConfig;
    this.clientInfo = clientInfo;
    this.searchState = searchState;
    this.taskRunner = taskRunner;
  }

  @Override
  public void onStateChanged(StateChange state) {
    // Consume the pending request so it is handled only once.
    Intent verbatimIntent = searchState.pendingTelemetryIntent;
    searchState.pendingTelemetryIntent = null;
    // Most state changes carry no pending intent and do nothing here.
    if (verbatimIntent != null) {
      // Collection, merging and logging run on the non-UI runner, not inside the state change
      // callback.
      taskRunner.runNonUiTask(new NamedRunnable("TelemetryWorker::sendTelemetryDataToClearcut", 2, 12) {
        @Override
        public void run() {
          // If either dependency is null, nothing is logged, yet the request has already been
          // consumed and will not be retried.
          if (clientInfo != null && sessionConfig != null) {
            dg clearcutEvent = EventLogger.createClientEvent(584);
            // The collected payload is merged with the client data before the event is logged.
            clearcutEvent.dfb =
                TelemetryDataMerger.merge(((TelemetryData) sessionConfig.dataSource
                    .collect(sessionConfig.taskRunner)).telemetryPayload, clientInfo.getClientData());
            EventLogger.logClientEvent(clearcutEvent);
          }
        }
      });
    }
  }
}
