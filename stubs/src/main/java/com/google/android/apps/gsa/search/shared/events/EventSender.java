// Stand-in for the host's sender of shared events: it keeps the events sent.
package com.google.android.apps.gsa.search.shared.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventSender {
    public static final List<Integer> sentEvents = new ArrayList<>();

    public EventSender(Context context) {
    }

    public void send(int event, boolean flag, Object extra) {
        synchronized (sentEvents) {
            sentEvents.add(event);
        }
    }
}
