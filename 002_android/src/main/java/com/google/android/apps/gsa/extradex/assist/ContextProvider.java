/*
 * Dagger factory returning the Context held by AppComponent. OptInComponent feeds it to both
 * AssistUtilsProvider and EventSenderProvider, so both build from this one source.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Context;

import com.google.android.apps.gsa.inject.app.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory {
    private final AppComponent appComponent;
    final ComponentBuilder componentBuilder;
    final OptInComponent optInComponent;

    ContextProvider(OptInComponent optInComponent, ComponentBuilder componentBuilder) {
        this.optInComponent = optInComponent;
        this.componentBuilder = componentBuilder;
        // Captured once, so ComponentBuilder.appComponent must be set before OptInComponent is
        // built.
        this.appComponent = componentBuilder.appComponent;
    }

    @Override
    public final Object get() {
        return (Context) Preconditions.checkNotNull(this.appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
}
