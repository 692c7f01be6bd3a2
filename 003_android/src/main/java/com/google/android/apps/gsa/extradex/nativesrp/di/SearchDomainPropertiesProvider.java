/*
 * Supplies the AppComponent's search domain properties as a raw Object, passing the value through
 * a.a.k.b with a message that forbids a null result.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;

class SearchDomainPropertiesProvider implements a.a.d_2 {
    /**
     * outer and modules are kept, but get reads neither of them.
     */
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final AppComponent appComponent;

    SearchDomainPropertiesProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        // appComponent is copied once here; searchDomainProperties is asked for anew on every get
        // call.
        this.appComponent = modules.appComponent;
    }

    @Override
    public final Object get() {
        return a.a.k.b(this.appComponent.searchDomainProperties(), "Cannot return null from a non-@Nullable component method");
    }
}
