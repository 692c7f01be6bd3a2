/*
 * Supplies the ProductionComponentMonitor for the updater's producers. It asks the module's
 * MonitorCache for a monitor built from the component provider and the set provider.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import javax.inject.Provider;

import dagger.producers.monitoring.ProductionComponentMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdaterBindingFactory implements Factory {
    private final UpdaterModule module;
    private final Provider componentProvider;
    private final Provider setProvider;

    /**
     * A null monitor throws a NullPointerException with this message. The updater component passes
     * itself and an empty set here.
     */
    @Override
    public final Object get() {
        return (ProductionComponentMonitor) Preconditions.checkNotNull(
                this.module.factory.monitor(this.componentProvider, this.setProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public UpdaterBindingFactory(UpdaterModule module, Provider componentProvider,
            Provider setProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.setProvider = setProvider;
    }
}
