// Stand-in for the host's listener of one service event.
package com.google.android.apps.gsa.search.shared.service;

import android.os.Bundle;

public interface ServiceEventListener {
    void onServiceEvent(int event, Bundle params);
}
