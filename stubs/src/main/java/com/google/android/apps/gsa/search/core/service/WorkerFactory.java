// Stand-in for the host's worker factory interface: the host calls the form a plug-in overrides.
package com.google.android.apps.gsa.search.core.service;

import com.google.android.apps.gsa.search.core.service.worker.ServiceWorker;
import com.google.android.apps.gsa.search.core.service.worker.SrpResponseListener;
import com.google.android.apps.gsa.search.core.service.worker.Worker;

public interface WorkerFactory {
    default SrpResponseListener createWorker(WorkerServices services) {
        return null;
    }

    default ServiceWorker createWorker(ServiceComponents components) {
        return null;
    }

    default Worker createWorker(WorkerDependencies dependencies) {
        return null;
    }

    default Worker createWorker(SearchServiceComponent components) {
        return null;
    }
}
