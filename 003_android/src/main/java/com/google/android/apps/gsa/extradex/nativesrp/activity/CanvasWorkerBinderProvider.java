/*
 * Registers for service event 18 in its constructor and completes a SettableFuture with the binder
 * unwrapped from that event; callers can take the future from getBinder before the event arrives.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.ServiceEventListener;
import com.google.android.apps.gsa.shared.util.ParcelableBinder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Gives the canvas worker's binder once the service sends it with event 18.
 */
public class CanvasWorkerBinderProvider implements ServiceEventListener {
    /**
     * SettableFuture keeps only the first value set; a later event 18 leaves the binder unchanged.
     */
    private final SettableFuture<IBinder> binder = SettableFuture.create();

    public CanvasWorkerBinderProvider(ClientService clientService) {
        clientService.addServiceEventListener(18, this);
    }

    public ListenableFuture<IBinder> getBinder() {
        return binder;
    }

    @Override
    public void onServiceEvent(int event, Bundle extras) {
        // Without this loader the bundle may not find the ParcelableBinder class when
        // unmarshalling.
        extras.setClassLoader(getClass().getClassLoader());
        // A missing key gives null here, which throws and leaves the future incomplete.
        binder.set(((ParcelableBinder) extras.getParcelable("CanvasWorkerBinder")).binder);
    }
}
