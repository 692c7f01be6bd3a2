// Stand-in for the host's voice action; the host's kinds of action say whether they need the
// client's context.
package com.google.android.apps.gsa.search.shared.actions;

public class VoiceAction {
    public boolean needsClientContext() {
        return false;
    }
}
