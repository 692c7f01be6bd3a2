/*
 * Dagger factory that wraps its three providers in a new LayoutParamsComponentFactory.
 */
package com.google.android.libraries.componentview.components.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LayoutParamsComponentFactory_Factory implements Factory {
    private Provider contextProvider;
    private Provider loggerProvider;
    private Provider inflatorProvider;

    /**
     * Parameters come as context, inflator, logger, the order the built factory takes.
     */
    public LayoutParamsComponentFactory_Factory(Provider contextProvider, Provider inflatorProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Builds a new factory on each call, and all of them share these providers.
     */
    @Override
    public final Object get() {
        return new LayoutParamsComponentFactory(this.contextProvider, this.inflatorProvider, this.loggerProvider);
    }
}
