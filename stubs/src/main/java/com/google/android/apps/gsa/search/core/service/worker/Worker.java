// Stand-in for the host's worker base. The host hands every worker a StateChangeEvent; each form of
// onStateChanged hands on to the wider one, so a worker hears it in the form it overrides.
package com.google.android.apps.gsa.search.core.service.worker;

import com.google.android.apps.gsa.search.core.state.StateChange;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.search.core.state.StateChanges;

public abstract class Worker {
    public final int workerId;

    public Worker(int workerId) {
        this.workerId = workerId;
    }

    public void onStateChanged(StateChangeEvent event) {
        onStateChanged((StateChanges) event);
    }

    public void onStateChanged(StateChanges changes) {
        onStateChanged((StateChange) changes);
    }

    public void onStateChanged(StateChange change) {
    }

    public void dispose() {
    }
}
