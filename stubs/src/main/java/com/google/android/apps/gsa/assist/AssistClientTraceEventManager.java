// Stand-in for the host's assist trace: it keeps the events logged.
package com.google.android.apps.gsa.assist;

import java.util.ArrayList;
import java.util.List;

public class AssistClientTraceEventManager {
    public final List<Integer> loggedEvents = new ArrayList<>();

    public synchronized void logEvent(int event) {
        loggedEvents.add(event);
    }
}
