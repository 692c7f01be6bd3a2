// Stand-in for the host's AbstractWorker worker base.
package com.google.android.apps.gsa.search.core.service.worker;

public abstract class AbstractWorker extends Worker {
    public AbstractWorker(int workerId) {
        super(workerId);
    }
}
