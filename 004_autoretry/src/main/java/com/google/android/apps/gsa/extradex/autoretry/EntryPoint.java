/*
 * Builds an AutoRetryWorker from the shared services' session state, search state, config flags
 * and task runner, and returns it as an SrpResponseListener.
 */
package com.google.android.apps.gsa.extradex.autoretry;

import com.google.android.apps.gsa.search.core.service.WorkerFactory;
import com.google.android.apps.gsa.search.core.service.WorkerServices;
import com.google.android.apps.gsa.search.core.service.worker.SrpResponseListener;

public class EntryPoint implements WorkerFactory {
    @Override
    public SrpResponseListener createWorker(WorkerServices sharedServices) {
        return new AutoRetryWorker(sharedServices.getSessionState(), sharedServices.getSearchState(), sharedServices.getConfigFlags(), sharedServices.taskRunner());
    }
}
