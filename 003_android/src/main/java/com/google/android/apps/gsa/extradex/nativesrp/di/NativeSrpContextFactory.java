package com.google.android.apps.gsa.extradex.nativesrp.di;

import a.b_2;

import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.shared.velour.api.VelourRegistry;

public final class NativeSrpContextFactory implements a.a.d_2 {
    private final b_2 injector;
    private final d.a.a_2 clientHolderProvider;
    private final d.a.a_2 velourRegistryProvider;

    @Override
    public final Object get() {
        // The context is built with velourComponent unset and passed to a.a.i.a together with the
        // injector; that call's result is what get returns.
        return a.a.i.a(this.injector, new NativeSrpContext((ClientHolder) this.clientHolderProvider.get(), (VelourRegistry) this.velourRegistryProvider.get()));
    }

    public NativeSrpContextFactory(b_2 injector, d.a.a_2 clientHolderProvider, d.a.a_2 velourRegistryProvider) {
        this.injector = injector;
        this.clientHolderProvider = clientHolderProvider;
        this.velourRegistryProvider = velourRegistryProvider;
    }
}
