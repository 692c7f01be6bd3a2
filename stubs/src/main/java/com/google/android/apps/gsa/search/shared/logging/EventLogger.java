// Stand-in for the host's event logger of the search UI: it keeps the events logged.
package com.google.android.apps.gsa.search.shared.logging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    public static final List<Integer> loggedEvents = new ArrayList<>();

    public EventLogger(Context context) {
    }

    public void log(int event, boolean flag, Object extra) {
        synchronized (loggedEvents) {
            loggedEvents.add(event);
        }
    }
}
