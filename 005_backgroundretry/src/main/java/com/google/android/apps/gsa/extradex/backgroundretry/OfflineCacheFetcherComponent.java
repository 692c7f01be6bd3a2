package com.google.android.apps.gsa.extradex.backgroundretry;

import a.b.a.b;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheDeserializeTask;
import com.google.android.apps.gsa.extradex.backgroundretry.fetch.CacheReadTask;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Wires a two-step fetch: a read task, then a deserialize task that takes the read task as input.
 */
public final class OfflineCacheFetcherComponent implements FetcherInjector {
    private d.a.a_2 componentRef;
    private d.a.a_2 emptySetProvider;
    private d.a.a_2 executorHolder;
    private d.a.a_2 executorProvider;
    private d.a.a_2 fetcherBindingFactory;
    private d.a.a_2 fetchSessionProvider;
    private d.a.a_2 contextProvider;
    private a.b.d_2 fetchStep;
    private d.a.a_2 storageProvider;
    private d.a.a_2 threadPoolProvider;
    private a.b.d_2 fetchOperation;

    /**
     * Assignment order matters. Each field is passed by value, so it must be set before the task
     * that takes it, or that task receives null.
     */
    OfflineCacheFetcherComponent(FetcherBuilder builder) {
        this.executorHolder = a.a.e.cf(builder.executor);
        this.executorProvider = a.a.l.a(new FetcherExecutorFactory(this.executorHolder));
        // This reference to the component escapes before the constructor finishes.
        this.componentRef = a.a.e.cf(this);
        this.emptySetProvider = a.a.m.b(FetcherEmptySetFactory.INSTANCE);
        this.fetcherBindingFactory = new FetcherBindingFactory(
                builder.fetcherModule, this.componentRef, this.emptySetProvider);
        this.fetchSessionProvider = new ParentComponentProvider(this, builder);
        this.contextProvider = new ContextProvider(this, builder);
        this.fetchStep = new CacheReadTask(this.executorProvider, this.fetcherBindingFactory,
                b.f(this.fetchSessionProvider), b.f(this.contextProvider));
        this.storageProvider = new StorageProvider(this, builder);
        this.threadPoolProvider = new ThreadPoolProvider(this, builder);
        this.fetchOperation = new CacheDeserializeTask(this.executorProvider, this.fetcherBindingFactory,
                b.f(this.fetchSessionProvider), this.fetchStep,
                b.f(this.storageProvider), b.f(this.threadPoolProvider));
    }

    /**
     * Starts from the deserialize step; the read step is reached only through it.
     */
    public final ListenableFuture startFetch() {
        return this.fetchOperation.ib();
    }
}
