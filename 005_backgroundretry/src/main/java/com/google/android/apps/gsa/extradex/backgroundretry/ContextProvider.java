/*
 * Supplies the application Context to the offline cache fetcher's read step.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import android.content.Context;

import com.google.android.apps.gsa.app.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory {
    final OfflineCacheFetcherComponent fetcherComponent;
    final FetcherBuilder fetcherBuilder;
    private final AppComponent appComponent;

    ContextProvider(OfflineCacheFetcherComponent component, FetcherBuilder builder) {
        this.fetcherComponent = component;
        this.fetcherBuilder = builder;
        // The AppComponent is read from the builder at construction, so the builder must hold it
        // before the component is built.
        this.appComponent = this.fetcherBuilder.appComponent;
    }

    @Override
    public final Object get() {
        // A null context throws a NullPointerException with this message.
        return (Context) Preconditions.checkNotNull(this.appComponent.context(),
                "Cannot return null from a non-@Nullable component method");
    }
}
