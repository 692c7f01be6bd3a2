/*
 * Dagger factory that wraps its three providers in a new ImageComponentFactory.
 */
package com.google.android.libraries.componentview.components.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageComponentFactory_Factory implements Factory {
    private Provider contextProvider;
    private Provider loggerProvider;
    private Provider deferredImageHelperProvider;

    /**
     * Parameters are taken as context, helper, logger, the same order the built factory expects.
     */
    public ImageComponentFactory_Factory(Provider contextProvider, Provider deferredImageHelperProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.deferredImageHelperProvider = deferredImageHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * A new factory is created on every call, and each one shares these providers.
     */
    @Override
    public final Object get() {
        return new ImageComponentFactory(this.contextProvider, this.deferredImageHelperProvider, this.loggerProvider);
    }
}
