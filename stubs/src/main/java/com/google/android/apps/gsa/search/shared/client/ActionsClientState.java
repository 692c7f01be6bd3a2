// Stand-in for the host's state of the actions client: wake-up duration and the client's context.
package com.google.android.apps.gsa.search.shared.client;

import com.google.assistant.actions.nano.SurroundingContext;
import com.google.assistant.actions.nano.UserProfile;

public class ActionsClientState {
    private final int wakeUpDurationMs;
    private final ClientContext clientContext;

    public ActionsClientState(int wakeUpDurationMs, ClientContext clientContext) {
        this.wakeUpDurationMs = wakeUpDurationMs;
        this.clientContext = clientContext;
    }

    public int getWakeUpDurationMs() {
        return wakeUpDurationMs;
    }

    public ClientContext getClientContext() {
        return clientContext;
    }

    /** What the client says about its surroundings and its user. */
    public static class ClientContext {
        public SurroundingContext surroundingContext;
        public UserProfile userProfile;
    }
}
