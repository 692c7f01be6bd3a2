/*
 * Holds the four providers and, on each get call, builds a new CardComponentFactory from the
 * providers themselves, so their values are resolved only when a card is created.
 */
package com.google.android.libraries.componentview.components.elements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardComponentFactory_Factory implements Factory {
    private Provider contextProvider;
    private Provider executorProvider;
    private Provider lProvider;
    private Provider inflatorProvider;

    public CardComponentFactory_Factory(Provider contextProvider, Provider inflatorProvider, Provider executorProvider, Provider lProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.lProvider = lProvider;
    }

    @Override
    public final Object get() {
        return new CardComponentFactory(this.contextProvider, this.inflatorProvider, this.executorProvider, this.lProvider);
    }
}
