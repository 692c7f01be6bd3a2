// Stand-in for the host's holder of the attached client, if any.
package com.google.android.apps.gsa.search.core.service;

public class ClientHolder {
    public ServiceClient client;

    public boolean hasClient() {
        return client != null;
    }
}
