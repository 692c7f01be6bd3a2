// Stand-in for the host's session state.
package com.google.android.apps.gsa.search.core.state;

public class SessionState {
    public boolean pendingErrorCheck;
}
