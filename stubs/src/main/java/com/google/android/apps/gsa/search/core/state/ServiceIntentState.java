// Stand-in for the host's state of intents the search service received.
package com.google.android.apps.gsa.search.core.state;

import android.content.Intent;

public class ServiceIntentState {
    public Intent pendingTelemetryIntent;
}
