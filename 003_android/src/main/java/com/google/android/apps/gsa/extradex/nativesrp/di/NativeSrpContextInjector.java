/*
 * Fills in a NativeSrpContext's VelourRunner after the context has been constructed, taking the
 * runner from velourProvider.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import a.b_2;

import com.google.android.apps.gsa.shared.velour.VelourRunner;

public final class NativeSrpContextInjector implements b_2 {
    private final d.a.a_2 velourProvider;

    public final void an(Object object) {
        // The cast comes before the null check. A null argument passes the cast and then fails
        // with the NullPointerException below, while an object of the wrong type fails here with
        // ClassCastException.
        NativeSrpContext nativeSrpContext = (NativeSrpContext) object;
        if (nativeSrpContext == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, and any earlier velourComponent is overwritten.
        nativeSrpContext.velourComponent = (VelourRunner) this.velourProvider.get();
    }

    public NativeSrpContextInjector(d.a.a_2 velourProvider) {
        this.velourProvider = velourProvider;
    }
}
