// Stand-in for the host's SrpResponseListener worker base.
package com.google.android.apps.gsa.search.core.service.worker;

public abstract class SrpResponseListener extends Worker {
    public SrpResponseListener(int workerId) {
        super(workerId);
    }
}
