/*
 * Holds the ClientHolder and VelourRegistry that are fixed at construction, alongside a
 * VelourRunner that member injection sets later. The fields are package-private, so classes in
 * this package read them directly.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.shared.velour.VelourRunner;
import com.google.android.apps.gsa.shared.velour.api.VelourRegistry;

public class NativeSrpContext {
    final ClientHolder clientHolder;
    final VelourRegistry workerApiFactory;
    /**
     * The constructor does not set velourComponent; it stays null until NativeSrpContextInjector
     * fills it.
     */
    VelourRunner velourComponent;

    public NativeSrpContext(ClientHolder clientHolder, VelourRegistry workerApiFactory) {
        this.clientHolder = clientHolder;
        this.workerApiFactory = workerApiFactory;
    }
}
