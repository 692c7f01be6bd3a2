/*
 * Supplies the parent GraphComponent's GraphSession to the updater's blob step and write task. The
 * parent component is read from the builder at construction, so the builder must hold it first.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.graph.runtime.GraphSession;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UpdaterParentComponentProvider implements Factory {
    final OfflineCacheUpdaterComponent updaterComponent;
    final UpdaterBuilder updaterBuilder;
    private final GraphComponent parentComponent;

    UpdaterParentComponentProvider(OfflineCacheUpdaterComponent component, UpdaterBuilder builder) {
        this.updaterComponent = component;
        this.updaterBuilder = builder;
        this.parentComponent = this.updaterBuilder.parentComponent;
    }

    @Override
    public final Object get() {
        // session() is called on each get, and a null session throws a NullPointerException with
        // this message.
        return (GraphSession) Preconditions.checkNotNull(this.parentComponent.session(),
                "Cannot return null from a non-@Nullable component method");
    }
}
