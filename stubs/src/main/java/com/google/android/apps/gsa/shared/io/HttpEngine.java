// Stand-in for the host's HTTP engine; the speech pipeline is handed it with its default
// connectivity context.
package com.google.android.apps.gsa.shared.io;

public class HttpEngine {
    private final Object defaultConnectivityContext = new Object();

    public Object getDefaultConnectivityContext() {
        return defaultConnectivityContext;
    }
}
