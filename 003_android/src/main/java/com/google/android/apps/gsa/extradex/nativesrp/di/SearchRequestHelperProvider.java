/*
 * Supplies the search request helper that MothershipBuilderFactory and PelvisDataRecordTask use,
 * taken from the app component, which is copied from the modules at construction.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;

class SearchRequestHelperProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final AppComponent appComponent;

    SearchRequestHelperProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        this.appComponent = modules.appComponent;
    }

    @Override
    public final Object get() {
        // Each call asks the app component again and returns what a.a.k.b gives back for that
        // helper and the message.
        return a.a.k.b(this.appComponent.searchRequestHelper(), "Cannot return null from a non-@Nullable component method");
    }
}
