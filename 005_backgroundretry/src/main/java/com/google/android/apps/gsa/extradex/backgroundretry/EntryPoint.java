/*
 * Plugin entry through which the host asks this package for its parts: a worker, background tasks
 * chosen by task id, offline cache fetcher and updater components, and a content provider. The two
 * task id constants tie createBackgroundTask to the worker, because they are the ids the worker
 * schedules. The fetcher and updater methods fill a builder, check every required field, and pass
 * the builder to the matching component constructor, which does all the wiring.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import android.content.ContentProvider;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.SearchQueryHolder;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.RetryRequest;
import com.google.android.apps.gsa.extradex.backgroundretry.cache.OfflineCacheProvider;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;
import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheData;
import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheFetcher;
import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheUpdater;
import com.google.android.apps.gsa.search.core.plugins.api.PluginEntryPoint;
import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.service.WorkerEntryPoint;
import com.google.android.apps.gsa.search.core.service.worker.Worker;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.NonUiRunnable;
import com.google.android.libraries.velour.PluginContentProvider;

import java.util.concurrent.Executor;

import dagger.producers.Producer;
import dagger.internal.Preconditions;
import com.google.android.gms.gcm.GcmNetworkManager;

public class EntryPoint implements PluginEntryPoint, WorkerEntryPoint {
    /**
     * BackgroundRetryWorker passes this same string to RetryScheduler, and createBackgroundTask
     * maps it to a RetryIntentRunnable.
     */
    public static final String ATTEMPT_BACKGROUND_RETRY_CACHING = "backgroundretry.attempt_background_retry_search";
    /**
     * BackgroundRetryWorker hands this id to TaskScheduler, and createBackgroundTask maps it to a
     * RetryNotificationTask.
     */
    public static final String CREATE_BACKGROUND_RETRY_NOTIFICATION = "backgroundretry.create_background_retry_notification";

    /**
     * Returns null and creates no worker when the search config has background retry disabled.
     */
    public Worker createWorker(SearchServiceComponent searchServiceComponent) {
        if (!searchServiceComponent.searchConfig().isBackgroundRetryEnabled()) {
            return null;
        }
        // Both the worker and its RetryScheduler get the flags provider from the component. The
        // scheduler also gets retry storage, a GcmNetworkManager for the application context, and
        // a clock.
        return new BackgroundRetryWorker(searchServiceComponent.backgroundRetryState(),
                searchServiceComponent.taskScheduler(),
                searchServiceComponent.gsaConfigFlagsProvider(),
                new RetryScheduler(searchServiceComponent.gsaConfigFlagsProvider(),
                        searchServiceComponent.retryStorage(),
                        GcmNetworkManager.getInstance(searchServiceComponent.applicationContext()),
                        searchServiceComponent.clock()));
    }

    /**
     * Flag 992 gates task creation here, just as it gates scheduling in the worker. A task that
     * runs after the flag is turned off therefore gets null. An id that matches neither constant
     * also gets null.
     */
    public NonUiRunnable createBackgroundTask(AppComponent appComponent, String taskId, boolean isStartup) {
        if (!appComponent.gsaConfigFlags().getBoolean(992)) {
            return null;
        }
        if (taskId.equals(CREATE_BACKGROUND_RETRY_NOTIFICATION)) {
            return new RetryNotificationTask(appComponent.context(), appComponent.sharedPreferences());
        }
        if (taskId.equals(ATTEMPT_BACKGROUND_RETRY_CACHING)) {
            return new RetryIntentRunnable(appComponent.context(), appComponent.sharedPreferences());
        }
        return null;
    }

    /**
     * Each argument is null-checked as it is stored, so a null argument throws a
     * NullPointerException before the builder checks below. The executor is taken from the parent
     * component.
     */
    public OfflineCacheFetcher createOfflineCacheFetcher(AppComponent appComponent,
            GraphComponent parentComponent, Query searchQuery) {
        FetcherBuilder builder = new FetcherBuilder();
        builder.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
        builder.parentComponent = (GraphComponent) Preconditions.checkNotNull(parentComponent);
        Preconditions.checkNotNull(new SearchQueryHolder(searchQuery));
        builder.executor = (Executor) Preconditions.checkNotNull(parentComponent.executor());
        // Each fetcher gets its own FetcherModule and so its own MonitorCache.
        if (builder.fetcherModule == null) {
            builder.fetcherModule = new FetcherModule();
        }
        // These checks repeat the required-field rule of the component builder. After the null
        // checks above, they pass whenever this point is reached.
        if (builder.appComponent == null) {
            throw new IllegalStateException(String.valueOf(AppComponent.class.getCanonicalName()).concat(" must be set"));
        }
        if (builder.parentComponent == null) {
            throw new IllegalStateException(String.valueOf(GraphComponent.class.getCanonicalName())
                    .concat(" must be set"));
        }
        if (builder.executor == null) {
            throw new IllegalStateException(String.valueOf(Executor.class.getCanonicalName()).concat(" must be set"));
        }
        return new OfflineCacheFetcherComponent(builder);
    }

    /**
     * fetchStep and results are packed into a RetryRequest. The updater component's first two
     * steps read that request from the builder.
     */
    public OfflineCacheUpdater createOfflineCacheUpdater(AppComponent appComponent, GraphComponent parentComponent,
            Producer fetchStep, OfflineCacheData results) {
        UpdaterBuilder builder = new UpdaterBuilder();
        builder.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
        builder.parentComponent = (GraphComponent) Preconditions.checkNotNull(parentComponent);
        builder.updateRequest = (RetryRequest) Preconditions.checkNotNull(new RetryRequest(fetchStep, results));
        builder.executor = (Executor) Preconditions.checkNotNull(parentComponent.executor());
        // Like the fetcher, each updater gets its own UpdaterModule.
        if (builder.updaterModule == null) {
            builder.updaterModule = new UpdaterModule();
        }
        if (builder.updateRequest == null) {
            throw new IllegalStateException(String.valueOf(RetryRequest.class.getCanonicalName()).concat(" must be set"));
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(String.valueOf(AppComponent.class.getCanonicalName()).concat(" must be set"));
        }
        if (builder.parentComponent == null) {
            throw new IllegalStateException(String.valueOf(GraphComponent.class.getCanonicalName())
                    .concat(" must be set"));
        }
        if (builder.executor == null) {
            throw new IllegalStateException(String.valueOf(Executor.class.getCanonicalName()).concat(" must be set"));
        }
        return new OfflineCacheUpdaterComponent(builder);
    }

    /**
     * Only this one fully qualified class name is recognized; any other name yields null.
     */
    public PluginContentProvider createProvider(String className, ContentProvider owner) {
        if ("com.google.android.apps.gsa.extradex.backgroundretry.OfflineCacheProvider".equals(className)) {
            return new OfflineCacheProvider(owner);
        }
        return null;
    }
}
