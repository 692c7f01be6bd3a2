package com.google.android.apps.gsa.extradex.backgroundretry;

import dagger.producers.internal.Producers;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheWriteTask;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CachedResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.FullResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.QueryRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.QuerySourceRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.SearchResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.WebPageRetry;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.DoubleCheck;
import dagger.producers.Producer;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

/**
 * Wires the update steps into one graph and exposes only the final cache write.
 */
public final class OfflineCacheUpdaterComponent implements UpdaterInjector {
    private Provider componentRef;
    private Provider emptySetProvider;
    private Provider executorHolder;
    private Provider executorProvider;
    private Producer webPageStep;
    private Producer resultQueryStep;
    private Provider updaterBindingFactory;
    private Provider updateSessionProvider;
    private Provider contextProvider;
    private Producer queryStep;
    private Producer resultStep;
    private Producer storedResultStep;
    private Producer blobStep;
    private Producer updateOperation;

    /**
     * Steps must be built in dependency order, because each one receives its inputs by value. The
     * query and stored result steps come from the request, the result step from both, the result
     * query and web page steps from the result step, the blob step from those three, and the write
     * from the blob step.
     */
    OfflineCacheUpdaterComponent(UpdaterBuilder builder) {
        this.executorHolder = InstanceFactory.create(builder.executor);
        this.executorProvider = DoubleCheck.provider(new UpdaterExecutorFactory(this.executorHolder));
        this.componentRef = InstanceFactory.create(this);
        this.emptySetProvider = SetFactory.create(UpdaterEmptySetFactory.INSTANCE);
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
                Producers.producerFromProvider(this.updateSessionProvider), this.resultQueryStep,
                this.webPageStep, this.resultStep);
        this.updateOperation = new CacheWriteTask(this.executorProvider, this.updaterBindingFactory,
                Producers.producerFromProvider(this.updateSessionProvider), Producers.producerFromProvider(this.contextProvider), this.blobStep);
    }

    /**
     * Starts from the cache write; every earlier step is reached only through it.
     */
    public final ListenableFuture startUpdate() {
        return this.updateOperation.get();
    }
}
