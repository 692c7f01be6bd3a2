// Stand-in for the host's listener of one event as the client hears it.
package com.google.android.apps.gsa.search.shared.service;

import android.os.Bundle;

public interface ClientEventListener {
    void onClientEvent(int event, Bundle params);
}
