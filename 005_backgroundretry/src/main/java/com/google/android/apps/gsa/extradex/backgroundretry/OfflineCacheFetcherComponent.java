/*
 * Wires the offline cache fetch as two chained producers that share one cached executor and one
 * monitor binding. The CacheReadTask step takes the graph session and the Context. The
 * CacheDeserializeTask step takes the session, the CacheReadTask step itself, the IoManager and
 * the TaskRunner. Providers become producer inputs through Producers.producerFromProvider.
 * startFetch returns the future of the last producer.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import dagger.producers.internal.Producers;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheDeserializeTask;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheReadTask;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import dagger.producers.Producer;

public final class OfflineCacheFetcherComponent implements FetcherInjector {
    private Provider componentRef;
    private Provider emptySetProvider;
    private Provider executorHolder;
    private Provider executorProvider;
    private Provider fetcherBindingFactory;
    private Provider fetchSessionProvider;
    private Provider contextProvider;
    private Producer fetchStep;
    private Provider storageProvider;
    private Provider threadPoolProvider;
    private Producer fetchOperation;

    /**
     * Order matters because each producer takes its inputs at construction. The providers and the
     * read step must exist before the deserialize step is built, so the deserialize step comes
     * last.
     */
    OfflineCacheFetcherComponent(FetcherBuilder builder) {
        this.executorHolder = InstanceFactory.create(builder.executor);
        this.executorProvider = DoubleCheck.provider(new FetcherExecutorFactory(this.executorHolder));
        // The component passes itself as an instance to the monitor binding.
        this.componentRef = InstanceFactory.create(this);
        this.emptySetProvider = SetFactory.create(FetcherEmptySetFactory.INSTANCE);
        this.fetcherBindingFactory = new FetcherBindingFactory(
                builder.fetcherModule, this.componentRef, this.emptySetProvider);
        this.fetchSessionProvider = new ParentComponentProvider(this, builder);
        this.contextProvider = new ContextProvider(this, builder);
        this.fetchStep = new CacheReadTask(this.executorProvider, this.fetcherBindingFactory,
                Producers.producerFromProvider(this.fetchSessionProvider), Producers.producerFromProvider(this.contextProvider));
        this.storageProvider = new StorageProvider(this, builder);
        this.threadPoolProvider = new ThreadPoolProvider(this, builder);
        this.fetchOperation = new CacheDeserializeTask(this.executorProvider, this.fetcherBindingFactory,
                Producers.producerFromProvider(this.fetchSessionProvider), this.fetchStep,
                Producers.producerFromProvider(this.storageProvider), Producers.producerFromProvider(this.threadPoolProvider));
    }

    /**
     * Returns the future of the deserialize step, which has the read step among its inputs.
     */
    public final ListenableFuture startFetch() {
        return this.fetchOperation.get();
    }
}
