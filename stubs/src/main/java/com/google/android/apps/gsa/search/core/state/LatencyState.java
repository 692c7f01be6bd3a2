// Stand-in for the host's latency state: pending events by request id, and the events logged.
package com.google.android.apps.gsa.search.core.state;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class LatencyState {
    public final LongSparseArray<LatencyEvent> pendingEvents = new LongSparseArray<>();
    public final List<long[]> loggedEvents = new ArrayList<>();

    public void logEvent(long requestId, LatencyEvent event, int eventType, int source) {
        event.logged = true;
        loggedEvents.add(new long[] {requestId, eventType, source});
    }
}
