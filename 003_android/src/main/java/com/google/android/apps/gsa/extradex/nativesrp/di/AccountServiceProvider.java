/*
 * Supplies the account service from the app component. The app component is copied from the
 * modules at construction, so a later change to modules.appComponent does not reach this provider.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;

class AccountServiceProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final AppComponent appComponent;

    AccountServiceProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        this.appComponent = modules.appComponent;
    }

    @Override
    public final Object get() {
        // The app component is asked again on each call, and that answer goes with a null-return
        // message to a.a.k.b, whose result is returned.
        return a.a.k.b(this.appComponent.accountService(), "Cannot return null from a non-@Nullable component method");
    }
}
