// Stand-in for the host's watch state: the voice action waiting for the watch, and the response
// published for it.
package com.google.android.apps.gsa.search.core.state;

import com.google.android.apps.gsa.search.shared.actions.VoiceAction;
import com.google.schema.clockwork.nano.ClockworkResponse;

public class ClockworkState {
    public boolean hasPendingAction;
    public VoiceAction pendingAction;
    public boolean responseConsumed;
    public ClockworkResponse response;
    /** How often a change was announced to the host's listeners. */
    public int changes;

    public void notifyChanged() {
        changes++;
    }
}
