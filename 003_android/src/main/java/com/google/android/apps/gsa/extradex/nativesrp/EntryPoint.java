/*
 * Builds the native results page's parts from objects the host passes in. createWorker and the two
 * component methods each fill a fresh module holder and hand it to a component constructor;
 * createWorker then returns that component's worker. createActivity instead reads
 * PluginDependencies from the module context's registry and gives SrpActivityFactory suppliers
 * over them. Nothing is kept between calls, so each call yields new, unrelated objects.
 */
package com.google.android.apps.gsa.extradex.nativesrp;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.async.render.Renderer;
import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;
import com.google.android.apps.gsa.extradex.nativesrp.activity.CanvasWorkerBinderProvider;
import com.google.android.apps.gsa.extradex.nativesrp.activity.ClientConfigFactory;
import com.google.android.apps.gsa.extradex.nativesrp.activity.SearchServiceConnector;
import com.google.android.apps.gsa.extradex.nativesrp.activity.SrpActivityFactory;
import com.google.android.apps.gsa.extradex.nativesrp.di.NativeSrpComponent;
import com.google.android.apps.gsa.extradex.nativesrp.di.NativeSrpComponentImpl;
import com.google.android.apps.gsa.extradex.nativesrp.di.NativeSrpEventsComponent;
import com.google.android.apps.gsa.extradex.nativesrp.di.NativeSrpEventsModules;
import com.google.android.apps.gsa.extradex.nativesrp.di.NativeSrpModule;
import com.google.android.apps.gsa.extradex.nativesrp.di.NativeSrpModules;
import com.google.android.apps.gsa.extradex.nativesrp.di.QueryContext;
import com.google.android.apps.gsa.extradex.nativesrp.di.RequestModule;
import com.google.android.apps.gsa.extradex.nativesrp.di.SessionModule;
import com.google.android.apps.gsa.extradex.nativesrp.di.ViewModule;
import com.google.android.apps.gsa.search.core.nativesrpui.api.SrpRequestComponent;
import com.google.android.apps.gsa.search.core.nativesrpui.api.SrpUiComponent;
import com.google.android.apps.gsa.search.core.nativesrpui.api.ViewContainer;
import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.service.WorkerFactory;
import com.google.android.apps.gsa.search.core.service.worker.Worker;
import com.google.android.apps.gsa.search.core.state.SessionState;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.shared.plugin.PluginDependencies;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.velour.ModuleContext;
import com.google.android.libraries.velour.api.DynamicActivity;

import java.util.concurrent.Executor;

/**
 * Plugin hooks for the native results page: the service worker, the search request component, the
 * events component and the page's activity, each built from what the host hands over.
 */
public class EntryPoint implements WorkerFactory {
    /**
     * The service must be set before NativeSrpComponentImpl is built, because its providers, such
     * as ClockProvider, copy module.service in their constructors; a later assignment would not
     * reach them.
     */
    public Worker createWorker(SearchServiceComponent searchServiceComponent) {
        NativeSrpModule module = new NativeSrpModule();
        module.service = searchServiceComponent;
        return new NativeSrpComponentImpl(module).getWorker();
    }

    public SrpUiComponent createSrpUiComponent(SharedComponent sharedComponent, AppComponent appComponent,
            Query query, SessionState sessionState, Executor executor) {
        // Every field is filled before the component is constructed, since its providers copy
        // appComponent and sharedComponent from this holder when built; a field left null is
        // copied as null and fails only when a provider's get runs.
        NativeSrpModules modules = new NativeSrpModules();
        modules.sharedComponent = sharedComponent;
        modules.appComponent = appComponent;
        modules.contextModule = new QueryContext(query, sessionState);
        modules.nativeModule = new SessionModule();
        modules.executor = executor;
        return new NativeSrpComponent(modules);
    }

    public SrpRequestComponent createSrpRequestComponent(SharedComponent sharedComponent, Renderer renderer,
            ViewContainer viewContainer, Executor executor) {
        // The same rule holds here: EventsMonitorSourceProvider and its siblings copy
        // sharedComponent at construction, so it is set before NativeSrpEventsComponent is
        // created.
        NativeSrpEventsModules modules = new NativeSrpEventsModules();
        modules.eventsContextModule = new ViewModule(renderer, viewContainer);
        modules.sharedComponent = sharedComponent;
        modules.eventsModule = new RequestModule();
        modules.executor = executor;
        return new NativeSrpEventsComponent(modules);
    }

    /**
     * The page's activity, built by its factory from the plug-in dependencies in the module's
     * registry.
     */
    public DynamicActivity createActivity(String className, ModuleContext moduleContext) {
        // The cast throws ClassCastException if the registry is not a PluginDependencies.
        PluginDependencies deps = (PluginDependencies) moduleContext.getComponentRegistry();
        ClientService service = deps.clientService;
        // The method reference binds this service instance, so every connect() on the connector
        // goes to it.
        SearchServiceConnector connector = service::connect;
        // Each lambda reads its deps field when the factory calls it, not now. The
        // CanvasWorkerBinderProvider supplier builds a new provider, and so registers one more
        // event-18 listener, on every call; the first argument is a consumer that does nothing.
        return (DynamicActivity) new SrpActivityFactory(instance -> { }, () -> deps.accountDrawerFactory,
                () -> deps.taskRunner, () -> deps.eventLogger, () -> deps.userSessionManager, () -> deps.apiBridge,
                () -> service, new ClientConfigFactory(() -> deps), () -> deps.searchServiceClient, () -> connector,
                () -> new CanvasWorkerBinderProvider(service), () -> deps.pluginHostProvider, () -> deps.dexLoader).get();
    }
}
