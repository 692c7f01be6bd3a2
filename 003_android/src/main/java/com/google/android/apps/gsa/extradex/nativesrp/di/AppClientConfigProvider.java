/*
 * Supplies the app component's client config to NativeSrpComponent.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;

class AppClientConfigProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final AppComponent appComponent;

    AppClientConfigProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        // appComponent is copied once at construction; replacing modules.appComponent later has no
        // effect here.
        this.appComponent = modules.appComponent;
    }

    @Override
    public final Object get() {
        // clientConfig() is called on every get, so this class adds no caching of its own.
        return a.a.k.b(this.appComponent.clientConfig(), "Cannot return null from a non-@Nullable component method");
    }
}
