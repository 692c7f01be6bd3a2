/*
 * Wires the native results events graph. The constructor builds providers and tasks in dependency
 * order, and each of the four public methods returns ib() of one task. Every task shares
 * executorFactory, which is built on the module's executor, and requestProvider, which receives
 * this component and the merged monitor sources. refreshTask feeds renderTask, renderTask feeds
 * combinedRefreshTask, and combinedRefreshTask feeds warmupTask, while actionTask depends on none
 * of them.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.monitor.MonitorFactory;
import com.google.android.apps.gsa.concurrent.monitor.MonitorSetFactory;
import com.google.common.util.concurrent.ListenableFuture;

public final class NativeSrpEventsComponent implements SrpRequestBridge {
    private d.a.a_2 sourceProvider;
    private d.a.a_2 viewContainerProvider;
    private d.a.a_2 requestProvider;
    private d.a.a_2 mergedSourcesProvider;
    private d.a.a_2 executorFactory;
    private d.a.a_2 engineProvider;
    private d.a.a_2 eventsComponentRef;
    private d.a.a_2 eventsExecutorProvider;
    private d.a.a_2 viewRendererProvider;
    private a.b.d_2 combinedRefreshTask;
    private d.a.a_2 sourcesProvider;
    private a.b.d_2 renderTask;
    private a.b.d_2 refreshTask;
    private d.a.a_2 sourceBuilder;
    private a.b.d_2 warmupTask;
    private d.a.a_2 uiConfigProvider;
    private a.b.d_2 actionTask;

    public NativeSrpEventsComponent(NativeSrpEventsModules eventsModule) {
        // executorFactory wraps this executor, so the executor must be set in the modules before
        // construction.
        this.eventsExecutorProvider = a.a.e.cf(eventsModule.executor);
        this.executorFactory = a.a.l.a(new BackgroundExecutorProvider(this.eventsExecutorProvider));
        // This reference to the component is handed to requestProvider before the constructor
        // ends.
        this.eventsComponentRef = a.a.e.cf(this);
        this.engineProvider = new EventsProducerEngineProvider(this, eventsModule);
        this.sourceProvider = new EventsMonitorSourceProvider(this, eventsModule);
        this.sourceBuilder = MonitorFactory.create(a.a.j_2.kAq, this.engineProvider, this.sourceProvider);
        this.sourcesProvider = MonitorSetFactory.create(this.sourceBuilder);
        // The monitor set is merged with EmptyCollectionProvider.INSTANCE, and requestProvider
        // receives the merged provider.
        this.mergedSourcesProvider = a.a.m.a(new d.a.a_2[]{this.sourcesProvider, EmptyCollectionProvider.INSTANCE});
        this.requestProvider = new RequestProvider(eventsModule.eventsModule, this.eventsComponentRef, this.mergedSourcesProvider);
        this.viewContainerProvider = new ViewContainerProvider(eventsModule.eventsContextModule);
        this.refreshTask = new RefreshTask(this.executorFactory, this.requestProvider, a.b.a.b.f(this.viewContainerProvider));
        this.viewRendererProvider = new ViewRendererProvider(eventsModule.eventsContextModule);
        this.uiConfigProvider = new EventsUiConfigProvider(this, eventsModule);
        // renderTask takes refreshTask, so refreshTask must be built first.
        this.renderTask = new RenderTask(this.executorFactory, this.requestProvider, this.refreshTask, a.b.a.b.f(this.viewRendererProvider), a.b.a.b.f(this.viewContainerProvider), a.b.a.b.f(this.uiConfigProvider));
        this.combinedRefreshTask = new CombinedRefreshTask(this.executorFactory, this.requestProvider, this.renderTask, a.b.a.b.f(this.viewContainerProvider));
        this.warmupTask = new WarmupTask(this.executorFactory, this.requestProvider, this.combinedRefreshTask);
        this.actionTask = new NativeSrpActionTask(this.executorFactory, this.requestProvider, a.b.a.b.f(this.viewContainerProvider));
    }

    /**
     * The combined refresh task is built on renderTask and, through it, on refreshTask.
     */
    public final ListenableFuture getFirstPage() {
        return this.combinedRefreshTask.ib();
    }

    /**
     * warmupTask sits at the end of the chain and is built on combinedRefreshTask.
     */
    public final ListenableFuture getNextPage() {
        return this.warmupTask.ib();
    }

    /**
     * actionTask takes only the request and the view container, not any task of the refresh chain.
     */
    public final ListenableFuture getTopStories() {
        return this.actionTask.ib();
    }

    /**
     * refreshTask starts the chain: the render, combined refresh and warmup tasks are all built on
     * it.
     */
    public final ListenableFuture getCanvasCategories() {
        return this.refreshTask.ib();
    }
}
