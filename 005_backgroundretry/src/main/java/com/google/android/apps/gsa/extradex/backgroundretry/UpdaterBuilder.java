/*
 * Mutable holder that EntryPoint.createOfflineCacheUpdater fills. The updater component reads it,
 * and its first steps read updateRequest, which wraps the fetch step and the results.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.RetryRequest;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;

import java.util.concurrent.Executor;

public final class UpdaterBuilder {
    UpdaterModule updaterModule;
    RetryRequest updateRequest;
    GraphComponent parentComponent;
    Executor executor;
    AppComponent appComponent;

    UpdaterBuilder() {
    }
}
