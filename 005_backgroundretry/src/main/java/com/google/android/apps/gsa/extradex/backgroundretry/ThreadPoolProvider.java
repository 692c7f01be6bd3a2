/*
 * Supplies the app's TaskRunner to the fetcher's deserialize step. The AppComponent is read from
 * the builder at construction, so the builder must hold it first.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ThreadPoolProvider implements Factory {
    final OfflineCacheFetcherComponent fetcherComponent;
    final FetcherBuilder fetcherBuilder;
    private final AppComponent appComponent;

    ThreadPoolProvider(OfflineCacheFetcherComponent component, FetcherBuilder builder) {
        this.fetcherComponent = component;
        this.fetcherBuilder = builder;
        this.appComponent = this.fetcherBuilder.appComponent;
    }

    @Override
    public final Object get() {
        // taskRunner() is called on each get, and a null result throws a NullPointerException with
        // this message.
        return (TaskRunner) Preconditions.checkNotNull(this.appComponent.taskRunner(),
                "Cannot return null from a non-@Nullable component method");
    }
}
