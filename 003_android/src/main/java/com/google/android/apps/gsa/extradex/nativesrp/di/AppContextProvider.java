/*
 * Supplies the app context from the app component. The app component is copied from the modules at
 * construction, so a later change to modules.appComponent does not reach this provider.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;

class AppContextProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final AppComponent appComponent;

    AppContextProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        this.appComponent = modules.appComponent;
    }

    @Override
    public final Object get() {
        // Each call asks the app component anew and returns what a.a.k.b gives back for that
        // answer and the message.
        return a.a.k.b(this.appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
}
