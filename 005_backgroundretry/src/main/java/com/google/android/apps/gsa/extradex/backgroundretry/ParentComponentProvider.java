/*
 * Supplies the parent GraphComponent's GraphSession as the session input of the fetcher steps. The
 * parent component is read from the builder at construction, so the builder must already hold it.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.graph.runtime.GraphSession;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ParentComponentProvider implements Factory {
    final OfflineCacheFetcherComponent fetcherComponent;
    final FetcherBuilder fetcherBuilder;
    private final GraphComponent parentComponent;

    ParentComponentProvider(OfflineCacheFetcherComponent component, FetcherBuilder builder) {
        this.fetcherComponent = component;
        this.fetcherBuilder = builder;
        this.parentComponent = this.fetcherBuilder.parentComponent;
    }

    @Override
    public final Object get() {
        // session() is called on each get, and a null session throws a NullPointerException with
        // this message.
        return (GraphSession) Preconditions.checkNotNull(this.parentComponent.session(),
                "Cannot return null from a non-@Nullable component method");
    }
}
