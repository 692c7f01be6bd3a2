/*
 * Wires the native results graph. The constructor builds every provider, future and task in
 * dependency order, so each one takes only fields that were already assigned. Every future and
 * task shares executorFactory, which is built on the module's executor, and sessionProvider, which
 * receives this component and the merged monitor sources. Values from the app and shared
 * components reach the graph through small provider classes. The chain runs from the token,
 * context, package metadata and certificate futures, through the search request and results
 * futures, to finalResultFuture, which queryTask turns into the canvas result that getResultFuture
 * returns.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.monitor.MonitorFactory;
import com.google.android.apps.gsa.concurrent.monitor.MonitorSetFactory;
import com.google.android.apps.gsa.search.core.stream.StreamResponseHandlerFactory;
import com.google.common.util.concurrent.ListenableFuture;

public final class NativeSrpComponent implements SrpUiBridge {
    private d.a.a_2 mergedSourcesProvider;
    private d.a.a_2 executorFactory;
    private d.a.a_2 accountServiceProvider;
    private d.a.a_2 executorProvider;
    private a.b.d_2 oAuthTokenFuture;
    private d.a.a_2 sourcesProvider;
    private d.a.a_2 httpExecutorProvider;
    private d.a.a_2 searchRequestHelperProvider;
    private a.b.d_2 prefetchFuture;
    private d.a.a_2 componentRef;
    private d.a.a_2 mothershipBuilderFactory;
    private a.b.d_2 queryTask;
    private a.b.d_2 resultsFuture;
    private d.a.a_2 uiConfigProvider;
    private d.a.a_2 contextProvider;
    private d.a.a_2 canvasResultObserverFactory;
    private a.b.d_2 androidCertFuture;
    private d.a.a_2 sessionTaskProvider;
    private d.a.a_2 engineProvider;
    private d.a.a_2 sourceProvider;
    private a.b.d_2 contextFuture;
    private d.a.a_2 searchDomainProvider;
    private d.a.a_2 sessionStateFactory;
    private d.a.a_2 sessionProvider;
    private a.b.d_2 finalResultFuture;
    private d.a.a_2 sourceBuilder;
    private d.a.a_2 searchQueryProvider;
    private a.b.d_2 mothershipHeadersFuture;
    private a.b.d_2 packageMetadataFuture;
    private a.b.d_2 searchRequestFuture;
    private a.b.d_2 pelvisDataRecordTask;
    private d.a.a_2 clientConfig;
    private d.a.a_2 coreProvider;
    private d.a.a_2 configFlagsProvider;

    public NativeSrpComponent(NativeSrpModules extradexModule) {
        // executorFactory is built on this wrapped executor, so this line must come before it.
        this.executorProvider = a.a.e.cf(extradexModule.executor);
        this.executorFactory = a.a.l.a(new ExecutorProvider(this.executorProvider));
        // This hands out a reference to this component before the constructor finishes.
        // sessionProvider receives it while the later fields are still unset.
        this.componentRef = a.a.e.cf(this);
        this.engineProvider = new ProducerEngineProvider(this, extradexModule);
        this.sourceProvider = new MonitorSourceProvider(this, extradexModule);
        // The monitor builder combines the shared producer engine with the monitor source, and
        // a.a.j_2.kAq is passed through as it stands.
        this.sourceBuilder = MonitorFactory.create(a.a.j_2.kAq, this.engineProvider, this.sourceProvider);
        this.sourcesProvider = MonitorSetFactory.create(this.sourceBuilder);
        // The monitor set is merged with EmptySetProvider.INSTANCE, and sessionProvider receives
        // the merged provider.
        this.mergedSourcesProvider = a.a.m.a(new d.a.a_2[]{this.sourcesProvider, EmptySetProvider.INSTANCE});
        // sessionProvider goes, together with executorFactory, as the first two arguments to every
        // future and task built below.
        this.sessionProvider = new SessionProvider(extradexModule.nativeModule, this.componentRef, this.mergedSourcesProvider);
        this.searchQueryProvider = new SearchQueryProvider(extradexModule.contextModule);
        this.httpExecutorProvider = new HttpExecutorProvider(this, extradexModule);
        this.searchDomainProvider = new SearchDomainPropertiesProvider(this, extradexModule);
        this.accountServiceProvider = new AccountServiceProvider(this, extradexModule);
        this.uiConfigProvider = new UiConfigProvider(this, extradexModule);
        // Apart from executorFactory and sessionProvider, each plain provider given to a future is
        // first wrapped by a.b.a.b.f, while other futures, such as contextFuture below, are passed
        // unwrapped.
        this.oAuthTokenFuture = new OAuthTokenFuture(this.executorFactory, this.sessionProvider, a.b.a.b.f(this.accountServiceProvider), a.b.a.b.f(this.uiConfigProvider));
        this.contextProvider = new AppContextProvider(this, extradexModule);
        this.contextFuture = new ContextFuture(this.executorFactory, this.sessionProvider, a.b.a.b.f(this.contextProvider));
        this.packageMetadataFuture = new PackageMetadataFuture(this.executorFactory, this.sessionProvider, this.contextFuture, a.b.a.b.f(this.contextProvider));
        this.androidCertFuture = new AndroidCertFuture(this.executorFactory, this.sessionProvider, a.b.a.b.f(this.contextProvider));
        // The headers future takes the context, package metadata and certificate futures, so all
        // three must be built before it.
        this.mothershipHeadersFuture = new MothershipHeadersFuture(this.executorFactory, this.sessionProvider, this.contextFuture, this.packageMetadataFuture, this.androidCertFuture);
        // The search request future joins the token and headers futures with the HTTP executor and
        // search domain values.
        this.searchRequestFuture = new SearchRequestFuture(this.executorFactory, this.sessionProvider, a.b.a.b.f(this.httpExecutorProvider), a.b.a.b.f(this.searchDomainProvider), this.oAuthTokenFuture, this.mothershipHeadersFuture);
        this.searchRequestHelperProvider = new SearchRequestHelperProvider(this, extradexModule);
        this.mothershipBuilderFactory = new MothershipBuilderFactory(this.searchRequestHelperProvider);
        this.coreProvider = new SearchCoreProvider(this, extradexModule);
        this.configFlagsProvider = new GsaConfigFlagsProvider(this, extradexModule);
        // pelvisDataRecordTask is built before resultsFuture because resultsFuture takes it as an
        // input.
        this.pelvisDataRecordTask = new PelvisDataRecordTask(this.executorFactory, this.sessionProvider, a.b.a.b.f(this.searchQueryProvider), a.b.a.b.f(this.coreProvider), a.b.a.b.f(this.searchRequestHelperProvider), a.b.a.b.f(this.configFlagsProvider));
        this.resultsFuture = new ResultsFuture(this.executorFactory, this.sessionProvider, a.b.a.b.f(this.searchQueryProvider), a.b.a.b.f(this.mothershipBuilderFactory), this.pelvisDataRecordTask, a.b.a.b.f(this.uiConfigProvider));
        // The prefetch future is built on resultsFuture, and finalResultFuture later takes both of
        // them.
        this.prefetchFuture = new PrefetchFuture(this.executorFactory, this.sessionProvider, this.resultsFuture);
        this.sessionStateFactory = new SessionStateFactory(extradexModule.contextModule);
        this.clientConfig = new AppClientConfigProvider(this, extradexModule);
        // Handlers are built from the session state, the query and the client config. The observer
        // factory below passes one of these handlers to each new CanvasResultObserver.
        this.sessionTaskProvider = new StreamResponseHandlerFactory(this.sessionStateFactory, this.searchQueryProvider, this.clientConfig);
        this.canvasResultObserverFactory = new CanvasResultObserverFactory(this.sessionTaskProvider);
        // finalResultFuture is the query source that CanvasQueryTask reads its observer from. It
        // combines the search request, results and prefetch futures with the observer factory.
        this.finalResultFuture = new FinalResultFuture(this.executorFactory, this.sessionProvider, a.b.a.b.f(this.searchQueryProvider), this.searchRequestFuture, this.resultsFuture, this.prefetchFuture, a.b.a.b.f(this.canvasResultObserverFactory));
        // By CanvasQueryTask's parameter order, executorFactory becomes executorProvider and
        // sessionProvider becomes monitorProvider.
        this.queryTask = new CanvasQueryTask(this.executorFactory, this.sessionProvider, this.finalResultFuture);
    }

    @Override
    public final ListenableFuture getResultFuture() {
        // The graph is built once in the constructor, so every call goes through the same
        // queryTask.
        return this.queryTask.ib();
    }
}
