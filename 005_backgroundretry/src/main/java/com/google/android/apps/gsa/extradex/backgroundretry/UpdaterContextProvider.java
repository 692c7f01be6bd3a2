package com.google.android.apps.gsa.extradex.backgroundretry;

import android.content.Context;

import com.google.android.apps.gsa.app.component.AppComponent;

/**
 * Supplies the application Context to the updater's cache write task.
 */
class UpdaterContextProvider implements a.a.d_2 {
    final OfflineCacheUpdaterComponent updaterComponent;
    final UpdaterBuilder updaterBuilder;
    private final AppComponent appComponent;

    UpdaterContextProvider(OfflineCacheUpdaterComponent component, UpdaterBuilder builder) {
        this.updaterComponent = component;
        this.updaterBuilder = builder;
        // Captured at construction; later builder changes are not seen.
        this.appComponent = this.updaterBuilder.appComponent;
    }

    @Override
    public final Object get() {
        // Taken from the app component on every call, never kept here.
        return (Context) a.a.k.b(this.appComponent.context(),
                "Cannot return null from a non-@Nullable component method");
    }
}
