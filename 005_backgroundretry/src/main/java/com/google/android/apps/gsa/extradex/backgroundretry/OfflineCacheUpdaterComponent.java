package com.google.android.apps.gsa.extradex.backgroundretry;

import a.b.a.b;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheWriteTask;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CachedResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.FullResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.QueryRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.QuerySourceRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.SearchResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.WebPageRetry;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Wires the update steps into one graph and exposes only the final cache write.
 */
public final class OfflineCacheUpdaterComponent implements UpdaterInjector {
    private d.a.a_2 componentRef;
    private d.a.a_2 emptySetProvider;
    private d.a.a_2 executorHolder;
    private d.a.a_2 executorProvider;
    private a.b.d_2 webPageStep;
    private a.b.d_2 resultQueryStep;
    private d.a.a_2 updaterBindingFactory;
    private d.a.a_2 updateSessionProvider;
    private d.a.a_2 contextProvider;
    private a.b.d_2 queryStep;
    private a.b.d_2 resultStep;
    private a.b.d_2 storedResultStep;
    private a.b.d_2 blobStep;
    private a.b.d_2 updateOperation;

    /**
     * Steps must be built in dependency order, because each one receives its inputs by value. The
     * query and stored result steps come from the request, the result step from both, the result
     * query and web page steps from the result step, the blob step from those three, and the write
     * from the blob step.
     */
    OfflineCacheUpdaterComponent(UpdaterBuilder builder) {
        this.executorHolder = a.a.e.cf(builder.executor);
        this.executorProvider = a.a.l.a(new UpdaterExecutorFactory(this.executorHolder));
        this.componentRef = a.a.e.cf(this);
        this.emptySetProvider = a.a.m.b(UpdaterEmptySetFactory.INSTANCE);
        this.updaterBindingFactory = new UpdaterBindingFactory(
                builder.updaterModule, this.componentRef, this.emptySetProvider);
        // Both providers must exist before the blob step and the write task take them.
        this.updateSessionProvider = new UpdaterParentComponentProvider(this, builder);
        this.contextProvider = new UpdaterContextProvider(this, builder);
        this.queryStep = new QuerySourceRetry(builder.updateRequest,
                this.executorProvider, this.updaterBindingFactory);
        this.storedResultStep = new CachedResultRetry(builder.updateRequest,
                this.executorProvider, this.updaterBindingFactory);
        this.resultStep = new SearchResultRetry(this.executorProvider, this.updaterBindingFactory,
                this.queryStep, this.storedResultStep);
        this.resultQueryStep = new QueryRetry(this.executorProvider, this.updaterBindingFactory,
                this.resultStep);
        // The result query and web page steps share the same result step instance, and the blob
        // step takes that instance as well.
        this.webPageStep = new WebPageRetry(this.executorProvider, this.updaterBindingFactory,
                this.resultStep);
        this.blobStep = new FullResultRetry(this.executorProvider, this.updaterBindingFactory,
                b.f(this.updateSessionProvider), this.resultQueryStep,
                this.webPageStep, this.resultStep);
        this.updateOperation = new CacheWriteTask(this.executorProvider, this.updaterBindingFactory,
                b.f(this.updateSessionProvider), b.f(this.contextProvider), this.blobStep);
    }

    /**
     * Starts from the cache write; every earlier step is reached only through it.
     */
    public final ListenableFuture startUpdate() {
        return this.updateOperation.ib();
    }
}
