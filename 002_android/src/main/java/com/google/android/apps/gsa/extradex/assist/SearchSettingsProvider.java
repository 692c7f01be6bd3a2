/*
 * Dagger factory giving out the app-wide SearchSettings from AppComponent. This one provider feeds
 * both the activity, which reads OPT_IN from it, and the presenter.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.inject.app.AppComponent;
import com.google.android.apps.gsa.search.core.SearchSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SearchSettingsProvider implements Factory {
    private final AppComponent appComponent;
    final ComponentBuilder componentBuilder;
    final OptInComponent optInComponent;

    SearchSettingsProvider(OptInComponent optInComponent, ComponentBuilder componentBuilder) {
        this.optInComponent = optInComponent;
        this.componentBuilder = componentBuilder;
        // Taken once at construction, so ComponentBuilder.appComponent must already be set.
        this.appComponent = componentBuilder.appComponent;
    }

    @Override
    public final Object get() {
        return (SearchSettings) Preconditions.checkNotNull(this.appComponent.searchSettings(), "Cannot return null from a non-@Nullable component method");
    }
}
