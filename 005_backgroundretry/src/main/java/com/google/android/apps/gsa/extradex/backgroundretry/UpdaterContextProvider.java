/*
 * Supplies the application Context to the updater's final write task. The AppComponent is read
 * from the builder at construction, so the builder must hold it first.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import android.content.Context;

import com.google.android.apps.gsa.app.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UpdaterContextProvider implements Factory {
    final OfflineCacheUpdaterComponent updaterComponent;
    final UpdaterBuilder updaterBuilder;
    private final AppComponent appComponent;

    UpdaterContextProvider(OfflineCacheUpdaterComponent component, UpdaterBuilder builder) {
        this.updaterComponent = component;
        this.updaterBuilder = builder;
        this.appComponent = this.updaterBuilder.appComponent;
    }

    @Override
    public final Object get() {
        // A null context throws a NullPointerException with this message.
        return (Context) Preconditions.checkNotNull(this.appComponent.context(),
                "Cannot return null from a non-@Nullable component method");
    }
}
