package com.google.android.libraries.componentview.components.elements;

import a.a.d_2;

import d.a.a_2;

/**
 * Each get() builds a new CarouselComponentFactory, passing providers in constructor order, not
 * field declaration order.
 */
public final class CarouselComponentFactory_Factory implements d_2 {
    private a_2 contextProvider;
    private a_2 loggerProvider;
    private a_2 executorProvider;
    private a_2 lProvider;
    private a_2 inflatorProvider;

    public CarouselComponentFactory_Factory(a_2 contextProvider, a_2 inflatorProvider, a_2 executorProvider, a_2 loggerProvider, a_2 lProvider) {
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
