/*
 * Holds the AppComponent that each component-backed provider copies at construction, so set it
 * first.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.inject.app.AppComponent;

public final class ComponentBuilder {
    AppComponent appComponent;

    ComponentBuilder() {
    }
}
