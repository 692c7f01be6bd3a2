// Stand-in for the host's callback of a client: it hears every service event and the query.
package com.google.android.apps.gsa.search.shared.service;

import android.os.Bundle;

import com.google.android.apps.gsa.shared.search.Query;

public class ServiceEventCallback {
    public void onServiceEvent(int event, Bundle params) {
    }

    public void setQuery(Query query) {
    }
}
