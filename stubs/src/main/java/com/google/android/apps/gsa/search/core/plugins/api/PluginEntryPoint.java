// Stand-in for the host's plug-in entry point: the hooks the host calls on a plug-in.
package com.google.android.apps.gsa.search.core.plugins.api;

import android.content.ContentProvider;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;
import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheData;
import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheFetcher;
import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheUpdater;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.NonUiRunnable;
import com.google.android.libraries.velour.PluginContentProvider;

import dagger.producers.Producer;

public interface PluginEntryPoint {
    NonUiRunnable createBackgroundTask(AppComponent appComponent, String taskId, boolean isStartup);

    OfflineCacheFetcher createOfflineCacheFetcher(AppComponent appComponent, GraphComponent parentComponent,
            Query searchQuery);

    OfflineCacheUpdater createOfflineCacheUpdater(AppComponent appComponent, GraphComponent parentComponent,
            Producer fetchStep, OfflineCacheData results);

    PluginContentProvider createProvider(String className, ContentProvider owner);
}
