// Stand-in for the host's client of the search service: its callbacks hear the events the client
// service receives.
package com.google.android.apps.gsa.search.shared.service;

public class SearchServiceClient implements ServiceCallbackRegistry {
    private final ClientService clientService;

    public SearchServiceClient(ClientService clientService) {
        this.clientService = clientService;
    }

    public void registerCallback(ServiceEventCallback callback) {
        clientService.callbacks.add(callback);
    }

    public void unregisterCallback(ServiceEventCallback callback) {
        clientService.callbacks.remove(callback);
    }

    @Override
    public void register(ServiceEventCallback callback) {
        registerCallback(callback);
    }
}
