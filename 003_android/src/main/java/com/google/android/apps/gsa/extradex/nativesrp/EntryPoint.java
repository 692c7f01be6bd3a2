package com.google.android.apps.gsa.extradex.nativesrp;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.async.render.Renderer;
import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;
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
import com.google.android.apps.gsa.shared.search.Query;

import java.util.concurrent.Executor;

/**
 * Plugin hooks for the native results page: the service worker, the search request component and
 * the events component, each built from the modules the host hands over.
 */
public class EntryPoint implements WorkerFactory {
    public Worker createWorker(SearchServiceComponent searchServiceComponent) {
        NativeSrpModule module = new NativeSrpModule();
        module.service = searchServiceComponent;
        return new NativeSrpComponentImpl(module).getWorker();
    }

    public SrpUiComponent createSrpUiComponent(SharedComponent sharedComponent, AppComponent appComponent,
            Query query, SessionState sessionState, Executor executor) {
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
        NativeSrpEventsModules modules = new NativeSrpEventsModules();
        modules.eventsContextModule = new ViewModule(renderer, viewContainer);
        modules.sharedComponent = sharedComponent;
        modules.eventsModule = new RequestModule();
        modules.executor = executor;
        return new NativeSrpEventsComponent(modules);
    }
}
