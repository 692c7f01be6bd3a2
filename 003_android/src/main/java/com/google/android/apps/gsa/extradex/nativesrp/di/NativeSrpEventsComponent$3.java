package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;

class NativeSrpEventsComponent$3 implements a.a.d_2 {
    final NativeSrpEventsComponent outer;
    final NativeSrpEventsModules modules;
    private final SharedComponent sharedComponent;

    NativeSrpEventsComponent$3(NativeSrpEventsComponent component, NativeSrpEventsModules modules) {
        this.outer = component;
        this.modules = modules;
        // sharedComponent is taken from modules at construction; only uiConfig is asked for again
        // on each get.
        this.sharedComponent = modules.sharedComponent;
    }

    @Override
    public final Object get() {
        return a.a.k.b(this.sharedComponent.uiConfig(), "Cannot return null from a non-@Nullable component method");
    }
}
