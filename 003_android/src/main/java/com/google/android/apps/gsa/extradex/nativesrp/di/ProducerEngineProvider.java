/*
 * Supplies the producer engine for the results component's monitor builder, taken from the shared
 * component. The shared component is copied from the modules at construction.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;

class ProducerEngineProvider implements a.a.d_2 {
    final NativeSrpComponent outer;
    final NativeSrpModules modules;
    private final SharedComponent sharedComponent;

    ProducerEngineProvider(NativeSrpComponent component, NativeSrpModules modules) {
        this.outer = component;
        this.modules = modules;
        this.sharedComponent = modules.sharedComponent;
    }

    @Override
    public final Object get() {
        // Each call asks the shared component again and returns what a.a.k.b gives back for that
        // engine and the message.
        return a.a.k.b(this.sharedComponent.producerEngine(), "Cannot return null from a non-@Nullable component method");
    }
}
