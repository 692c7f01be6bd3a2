// Stand-in for the host's state-change event: what the host hands every worker.
package com.google.android.apps.gsa.search.core.state;

public class StateChangeEvent extends StateChanges {
    public StateChangeEvent(long changed) {
        super(changed);
    }
}
