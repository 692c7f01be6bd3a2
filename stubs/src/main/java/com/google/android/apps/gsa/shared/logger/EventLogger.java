// Stand-in for the host's event logger: it keeps what the plug-ins log.
package com.google.android.apps.gsa.shared.logger;

import com.google.common.e.a.dg;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public static final List<Integer> loggedEvents = new ArrayList<>();
    public static final List<dg> loggedClientEvents = new ArrayList<>();

    private EventLogger() {
    }

    public static synchronized void logEvent(int eventId) {
        loggedEvents.add(eventId);
    }

    public static synchronized void recordEvent(int eventId) {
        loggedEvents.add(eventId);
    }

    public static dg createClientEvent(int eventId) {
        dg event = new dg();
        event.eventType = eventId;
        return event;
    }

    public static synchronized void logClientEvent(dg event) {
        loggedClientEvents.add(event);
    }
}
