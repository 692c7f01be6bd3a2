/*
 * Supplies the shared component's monitor source to NativeSrpEventsComponent, asking the captured
 * sharedComponent again on every get.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;

class EventsMonitorSourceProvider implements a.a.d_2 {
    final NativeSrpEventsComponent outer;
    final NativeSrpEventsModules modules;
    private final SharedComponent sharedComponent;

    EventsMonitorSourceProvider(NativeSrpEventsComponent component, NativeSrpEventsModules modules) {
        this.outer = component;
        this.modules = modules;
        // sharedComponent is copied once here; replacing modules.sharedComponent later does not
        // affect what get returns.
        this.sharedComponent = modules.sharedComponent;
    }

    @Override
    public final Object get() {
        // A null sharedComponent copied at construction shows up here as a NullPointerException,
        // not when the provider is built.
        return a.a.k.b(this.sharedComponent.monitorSource(), "Cannot return null from a non-@Nullable component method");
    }
}
