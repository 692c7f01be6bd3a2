/*
 * Dagger factory that wraps its four providers in a new LinearLayoutComponentFactory.
 */
package com.google.android.libraries.componentview.components.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinearLayoutComponentFactory_Factory implements Factory {
    private Provider contextProvider;
    private Provider executorProvider;
    private Provider loggerProvider;
    private Provider inflatorProvider;

    /**
     * Inflator comes before executor here as well, matching the constructor it forwards to.
     */
    public LinearLayoutComponentFactory_Factory(Provider contextProvider, Provider inflatorProvider, Provider executorProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Returns a new factory on each call, and all of them share these providers.
     */
    @Override
    public final Object get() {
        return new LinearLayoutComponentFactory(this.contextProvider, this.inflatorProvider, this.executorProvider, this.loggerProvider);
    }
}
