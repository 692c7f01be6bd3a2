/*
 * Mutable holder that EntryPoint.createOfflineCacheFetcher fills and the fetcher component and its
 * providers read; each field stays null until set.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;

import java.util.concurrent.Executor;

public final class FetcherBuilder {
    FetcherModule fetcherModule;
    GraphComponent parentComponent;
    Executor executor;
    AppComponent appComponent;

    FetcherBuilder() {
    }
}
