/*
 * Forwards notifications from the worker's current result to applyResult. Notifications from any
 * other Observable, such as a result already swapped out, are ignored.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import java.util.Observable;
import java.util.Observer;

class WorkerStateObserver implements Observer {
    final NativeSrpWorker worker;

    WorkerStateObserver(NativeSrpWorker worker) {
        this.worker = worker;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o == this.worker.currentResultObservable) {
            this.worker.applyResult(this.worker.currentResultObservable);
        }
    }
}
