/*
 * Supplies the SharedComponent's UI config as a raw Object, looked up again on every get and
 * passed through a.a.k.b with a message that forbids null.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;

class UiConfigProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final SharedComponent sharedComponent;

    UiConfigProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        // sharedComponent is copied at construction, so modules.sharedComponent must be set before
        // this is created.
        this.sharedComponent = modules.sharedComponent;
    }

    @Override
    public final Object get() {
        // The raw interface makes the return type Object, so callers must cast the result.
        return a.a.k.b(this.sharedComponent.uiConfig(), "Cannot return null from a non-@Nullable component method");
    }
}
