/*
 * Supplies the config flags that PelvisDataRecordTask receives, taken from the app component. The
 * app component is copied from the modules when this provider is built.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;

class GsaConfigFlagsProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final AppComponent appComponent;

    GsaConfigFlagsProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        this.appComponent = modules.appComponent;
    }

    @Override
    public final Object get() {
        // Each call asks the app component again and returns what a.a.k.b gives back for that
        // result and the message.
        return a.a.k.b(this.appComponent.gsaConfigFlags(), "Cannot return null from a non-@Nullable component method");
    }
}
