/*
 * Worker factory for Clockwork: builds ActionsExtradexDeps from the context's resources, the
 * actions client state provider and the shared extradex loader. It then passes those, together
 * with the clock, task runner, config flags, query, action and Clockwork state, speech settings
 * and several providers, to a new ClockworkTextSearchWorker.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import com.google.android.apps.gsa.search.core.service.WorkerDependencies;
import com.google.android.apps.gsa.search.core.service.WorkerFactory;
import com.google.android.apps.gsa.search.core.service.worker.Worker;

public class EntryPoint implements WorkerFactory {

  @Override
  public Worker createWorker(WorkerDependencies serviceContext) {
    ActionsExtradexDeps actionsDeps =
        new ActionsExtradexDeps(serviceContext.getContext().getResources(),
            serviceContext.getActionsClientStateProvider(),
            serviceContext.getSharedComponents().getExtradexLoader());
    return new ClockworkTextSearchWorker(serviceContext.getClock(), serviceContext.getTaskRunner(),
        serviceContext.gsaConfigFlags(), serviceContext.getQueryState(),
        serviceContext.getSharedComponents().getSpeechSettings(),
        serviceContext.getSharedComponents().getSearchCoreProvider(),
        serviceContext.getNetworkHelperProvider(),
        serviceContext.getSharedComponents().getSearchUrlHelperProvider(),
        serviceContext.getAccountInfoProvider(), serviceContext.getActionState(),
        serviceContext.getClockworkState(), actionsDeps);
  }
}
