package com.google.android.apps.gsa.extradex.backgroundretry;

import a.b.a.b;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheWriteTask;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CachedPageRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CachedResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.FullResultRetry;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.QueryRetry;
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
    private a.b.d_2 updateStepFive;
    private a.b.d_2 updateStepFour;
    private d.a.a_2 updaterBindingFactory;
    private d.a.a_2 updateSessionProvider;
    private d.a.a_2 contextProvider;
    private a.b.d_2 updateStepOne;
    private a.b.d_2 updateStepThree;
    private a.b.d_2 updateStepTwo;
    private a.b.d_2 updateStepSix;
    private a.b.d_2 updateOperation;

    /**
     * Steps must be built in dependency order, because each one receives its inputs by value. One
     * and two come from the request, three from one and two, four and five from three, six from
     * four, five and three, and the write from six.
     */
    OfflineCacheUpdaterComponent(UpdaterBuilder builder) {
        this.executorHolder = a.a.e.cf(builder.executor);
        this.executorProvider = a.a.l.a(new UpdaterExecutorFactory(this.executorHolder));
        this.componentRef = a.a.e.cf(this);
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
                b.f(this.updateSessionProvider), this.updateStepFour,
                this.updateStepFive, this.updateStepThree);
        this.updateOperation = new CacheWriteTask(this.executorProvider, this.updaterBindingFactory,
                b.f(this.updateSessionProvider), b.f(this.contextProvider), this.updateStepSix);
    }

    /**
     * Starts from the cache write; every earlier step is reached only through it.
     */
    public final ListenableFuture startUpdate() {
        return this.updateOperation.ib();
    }
}
