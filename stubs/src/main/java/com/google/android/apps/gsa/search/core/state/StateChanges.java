// Stand-in for the host's set of changed state bits, in the form some workers read it.
package com.google.android.apps.gsa.search.core.state;

public class StateChanges extends StateChange {
    public StateChanges(long changed) {
        super(changed);
    }

    public boolean contains(long mask) {
        return hasChanged(mask);
    }

    public boolean has(long mask) {
        return hasChanged(mask);
    }
}
