// Stand-in for the host's registry of service callbacks.
package com.google.android.apps.gsa.search.shared.service;

public interface ServiceCallbackRegistry {
    void register(ServiceEventCallback callback);
}
