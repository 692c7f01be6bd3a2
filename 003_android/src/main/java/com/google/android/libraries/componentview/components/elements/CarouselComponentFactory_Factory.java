/*
 * Keeps the five providers and returns a new CarouselComponentFactory from each get call. It hands
 * over the providers rather than their values, so a context, inflator, executor, logger and L are
 * resolved for each created carousel.
 */
package com.google.android.libraries.componentview.components.elements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselComponentFactory_Factory implements Factory {
    private Provider contextProvider;
    private Provider loggerProvider;
    private Provider executorProvider;
    private Provider lProvider;
    private Provider inflatorProvider;

    public CarouselComponentFactory_Factory(Provider contextProvider, Provider inflatorProvider, Provider executorProvider, Provider loggerProvider, Provider lProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.lProvider = lProvider;
    }

    @Override
    public final Object get() {
        return new CarouselComponentFactory(this.contextProvider, this.inflatorProvider, this.executorProvider, this.loggerProvider, this.lProvider);
    }
}
