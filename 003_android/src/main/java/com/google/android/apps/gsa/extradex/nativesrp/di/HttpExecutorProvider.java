/*
 * Supplies the app component's HTTP executor to NativeSrpComponent; get reads only appComponent.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;

class HttpExecutorProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final AppComponent appComponent;

    HttpExecutorProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        // appComponent is fixed at construction; only httpExecutor is asked again on each get
        // call.
        this.appComponent = modules.appComponent;
    }

    @Override
    public final Object get() {
        // A null appComponent captured at construction fails here, on the first get.
        return a.a.k.b(this.appComponent.httpExecutor(), "Cannot return null from a non-@Nullable component method");
    }
}
