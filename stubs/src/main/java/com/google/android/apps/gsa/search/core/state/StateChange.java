// Stand-in for the host's set of changed state bits.
package com.google.android.apps.gsa.search.core.state;

public class StateChange {
    public final long changed;

    public StateChange(long changed) {
        this.changed = changed;
    }

    public boolean hasChanged(long mask) {
        return (changed & mask) != 0;
    }
}
