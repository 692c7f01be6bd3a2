// Stand-in for the host's service-side end of a client connection: it keeps the events sent to
// the client, and hands each, and the client's query, on to the client's listener when one is
// connected.
package com.google.android.apps.gsa.search.core.service;

import android.os.Bundle;

import com.google.android.apps.gsa.shared.search.Query;

import java.util.ArrayList;
import java.util.List;

public class ServiceClient {
    /** The client end of the connection. */
    public interface Listener {
        void onServiceEvent(int event, Bundle params);

        void setQuery(Query query);
    }

    public final List<Integer> sentEvents = new ArrayList<>();
    public final List<Bundle> sentParams = new ArrayList<>();
    public Listener listener;

    public void sendEvent(int event, Bundle params) {
        sentEvents.add(event);
        sentParams.add(params);
        if (listener != null) {
            listener.onServiceEvent(event, params);
        }
    }

    public void setQuery(Query query) {
        if (listener != null) {
            listener.setQuery(query);
        }
    }
}
