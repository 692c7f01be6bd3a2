// Stand-in for the host's event logger: it keeps what the plug-ins log.
package com.google.android.apps.gsa.shared.logger;

import com.google.common.e.a.dg;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public static final List<Integer> loggedEvents = new ArrayList<>();
    public static final List<dg> loggedClientEvents = new ArrayList<>();
    public static final List<Event> loggedEventDetails = new ArrayList<>();

    public EventLogger() {
    }

    public static synchronized void logEvent(int eventId) {
        loggedEvents.add(eventId);
    }

    public static Event createEvent(int eventId) {
        return new Event(eventId);
    }

    public static synchronized void logEvent(Event event) {
        loggedEvents.add(event.eventId);
        loggedEventDetails.add(event);
    }

    /** An event with its details, built before it is logged. */
    public static final class Event {
        public final int eventId;
        public String requestId;

        Event(int eventId) {
            this.eventId = eventId;
        }

        public Event setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }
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
