// Stand-in for the host's client end of the search service. The service is not rebuilt: events
// from it come in through onServiceEvent (the host's ServiceClient listener) and reach the
// listeners registered for them and the callbacks, which also get the query (setQuery); what the
// client sends, commits and submits is kept.
package com.google.android.apps.gsa.search.shared.service;

import android.os.Bundle;

import com.google.android.apps.gsa.search.core.service.ServiceClient;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class ClientService implements ServiceClient.Listener {
    private final SparseListeners<ServiceEventListener> serviceListeners = new SparseListeners<>();
    private final SparseListeners<ClientEventListener> clientListeners = new SparseListeners<>();
    final List<ServiceEventCallback> callbacks = new ArrayList<>();
    public boolean connected;
    public final List<Integer> sentClientEvents = new ArrayList<>();
    public final List<Integer> sentServiceEvents = new ArrayList<>();
    public final List<Query> committedQueries = new ArrayList<>();
    public final List<Query> submittedQueries = new ArrayList<>();
    public final List<Bundle> resumedHandovers = new ArrayList<>();
    public int backCount;

    public ListenableFuture<Boolean> connect() {
        connected = true;
        return Futures.immediateFuture(true);
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onServiceEvent(int event, Bundle params) {
        for (ServiceEventListener listener : serviceListeners.get(event)) {
            listener.onServiceEvent(event, params);
        }
        for (ClientEventListener listener : clientListeners.get(event)) {
            listener.onClientEvent(event, params);
        }
        for (ServiceEventCallback callback : new ArrayList<>(callbacks)) {
            callback.onServiceEvent(event, params);
        }
    }

    @Override
    public void setQuery(Query query) {
        for (ServiceEventCallback callback : new ArrayList<>(callbacks)) {
            callback.setQuery(query);
        }
    }

    public void addServiceEventListener(int event, ServiceEventListener listener) {
        serviceListeners.add(event, listener);
    }

    public void removeServiceEventListener(int event, ServiceEventListener listener) {
        serviceListeners.remove(event, listener);
    }

    public void addClientEventListener(int event, ClientEventListener listener) {
        clientListeners.add(event, listener);
    }

    public void removeClientEventListener(int event, ClientEventListener listener) {
        clientListeners.remove(event, listener);
    }

    public void sendClientEvent(int event, Bundle params) {
        sentClientEvents.add(event);
    }

    public void sendServiceEvent(int event, Bundle params) {
        sentServiceEvents.add(event);
    }

    public void commitQuery(Query query) {
        committedQueries.add(query);
    }

    public void submitQuery(Query query) {
        submittedQueries.add(query);
    }

    public void goBack() {
        backCount++;
    }

    public void resumeHandover(Bundle handover, int flags) {
        resumedHandovers.add(handover);
    }

    /** Listeners by event id. */
    private static final class SparseListeners<T> {
        private final android.util.SparseArray<List<T>> byEvent = new android.util.SparseArray<>();

        void add(int event, T listener) {
            List<T> list = byEvent.get(event);
            if (list == null) {
                list = new ArrayList<>();
                byEvent.put(event, list);
            }
            list.add(listener);
        }

        void remove(int event, T listener) {
            List<T> list = byEvent.get(event);
            if (list != null) {
                list.remove(listener);
            }
        }

        List<T> get(int event) {
            List<T> list = byEvent.get(event);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }
}
