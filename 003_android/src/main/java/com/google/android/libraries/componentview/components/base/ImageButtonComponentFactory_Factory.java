/*
 * Dagger factory that produces an ImageButtonComponentFactory wrapping the three providers it
 * holds.
 */
package com.google.android.libraries.componentview.components.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageButtonComponentFactory_Factory implements Factory {
    private Provider contextProvider;
    private Provider loggerProvider;
    private Provider deferredImageHelperProvider;

    /**
     * Parameters arrive as context, helper, logger, which matches the constructor they are
     * forwarded to.
     */
    public ImageButtonComponentFactory_Factory(Provider contextProvider, Provider deferredImageHelperProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.deferredImageHelperProvider = deferredImageHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call returns a new factory, and all of them share the same three providers.
     */
    @Override
    public final Object get() {
        return new ImageButtonComponentFactory(this.contextProvider, this.deferredImageHelperProvider, this.loggerProvider);
    }
}
