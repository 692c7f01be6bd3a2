/*
 * Dagger factory handing out the app-wide ConfigHolder from AppComponent. OptInPresenterProvider
 * calls getConfig on it at each provide, so the presenter receives that result rather than the
 * holder.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.inject.app.AppComponent;
import com.google.android.apps.gsa.search.core.config.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ConfigProvider implements Factory {
    private final AppComponent appComponent;
    final ComponentBuilder componentBuilder;
    final OptInComponent optInComponent;

    ConfigProvider(OptInComponent optInComponent, ComponentBuilder componentBuilder) {
        this.optInComponent = optInComponent;
        this.componentBuilder = componentBuilder;
        this.appComponent = componentBuilder.appComponent;
    }

    @Override
    public final Object get() {
        // Asks the component on every call; a null result throws NullPointerException.
        return (ConfigHolder) Preconditions.checkNotNull(this.appComponent.configHolder(), "Cannot return null from a non-@Nullable component method");
    }
}
