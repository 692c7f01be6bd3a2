package com.google.android.apps.gsa.extradex.backgroundretry;

import dagger.producers.internal.Producers;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheWriteTask;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CachedPageRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CachedResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.FullResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.QueryRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.SearchResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.WebPageRetry;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.producers.Producer;

/**
 * Wires the update steps into one graph and exposes only the final cache write.
 */
public final class OfflineCacheUpdaterComponent implements UpdaterInjector {
    private Provider componentRef;
    private Provider emptySetProvider;
    private Provider executorHolder;
    private Provider executorProvider;
    private Producer updateStepFive;
    private Producer updateStepFour;
    private Provider updaterBindingFactory;
    private Provider updateSessionProvider;
    private Provider contextProvider;
    private Producer updateStepOne;
    private Producer updateStepThree;
    private Producer updateStepTwo;
    private Producer updateStepSix;
    private Producer updateOperation;

    /**
     * Steps must be built in dependency order, because each one receives its inputs by value. One
     * and two come from the request, three from one and two, four and five from three, six from
     * four, five and three, and the write from six.
     */
    OfflineCacheUpdaterComponent(UpdaterBuilder builder) {
        this.executorHolder = InstanceFactory.create(builder.executor);
        this.executorProvider = DoubleCheck.provider(new UpdaterExecutorFactory(this.executorHolder));
        this.componentRef = InstanceFactory.create(this);
        this.emptySetProvider = a.a.m.b(UpdaterEmptySetFactory.INSTANCE);
        this.updaterBindingFactory = new UpdaterBindingFactory(
                builder.updaterModule, this.componentRef, this.emptySetProvider);
        // Both providers must exist before step six and the write task take them.
        this.updateSessionProvider = new UpdaterParentComponentProvider(this, builder);
        this.contextProvider = new UpdaterContextProvider(this, builder);
        this.updateStepOne = new CachedPageRetry(builder.updateRequest,
                this.executorProvider, this.updaterBindingFactory);
        this.updateStepTwo = new CachedResultRetry(builder.updateRequest,
                this.executorProvider, this.updaterBindingFactory);
        this.updateStepThree = new SearchResultRetry(this.executorProvider, this.updaterBindingFactory,
                this.updateStepOne, this.updateStepTwo);
        this.updateStepFour = new QueryRetry(this.executorProvider, this.updaterBindingFactory,
                this.updateStepThree);
        // Steps four and five share the same step-three instance, and step six takes that instance
        // as well.
        this.updateStepFive = new WebPageRetry(this.executorProvider, this.updaterBindingFactory,
                this.updateStepThree);
        this.updateStepSix = new FullResultRetry(this.executorProvider, this.updaterBindingFactory,
                Producers.producerFromProvider(this.updateSessionProvider), this.updateStepFour,
                this.updateStepFive, this.updateStepThree);
        this.updateOperation = new CacheWriteTask(this.executorProvider, this.updaterBindingFactory,
                Producers.producerFromProvider(this.updateSessionProvider), Producers.producerFromProvider(this.contextProvider), this.updateStepSix);
    }

    /**
     * Starts from the cache write; every earlier step is reached only through it.
     */
    public final ListenableFuture startUpdate() {
        return this.updateOperation.get();
    }
}
