// Stand-in for the host's ServiceWorker worker base.
package com.google.android.apps.gsa.search.core.service.worker;

public abstract class ServiceWorker extends Worker {
    public ServiceWorker(int workerId) {
        super(workerId);
    }
}
