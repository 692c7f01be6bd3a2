/*
 * Builds a new NativeSrpWorker on each get() call. It pulls one value from each of its twelve
 * providers, casts each value to the matching constructor parameter type, and returns the result
 * of passing membersInjector and the new worker to a.a.i.a.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.SharedPreferences;

import com.google.android.apps.gsa.corpora.provider.CorporaProvider;
import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.search.core.service.ServiceEnvironment;
import com.google.android.apps.gsa.search.core.state.LatencyState;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.core.state.SearchPlateState;
import com.google.android.apps.gsa.search.core.state.ServiceState;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.libraries.clock.Clock;

public final class NativeSrpWorkerFactory implements a.a.d_2 {
    private final a.b_2 membersInjector;
    private final d.a.a_2 queryStateProvider;
    private final d.a.a_2 latencyStateProvider;
    private final d.a.a_2 uiStateProvider;
    private final d.a.a_2 searchPlateStateProvider;
    private final d.a.a_2 serviceStateProvider;
    private final d.a.a_2 clientHolderProvider;
    /**
     * Supplies the NativeSrpContext that get() casts for the worker, not an Android Context.
     */
    private final d.a.a_2 contextProvider;
    private final d.a.a_2 prefsProvider;
    private final d.a.a_2 taskRunnerProvider;
    private final d.a.a_2 serviceEnvironmentProvider;
    private final d.a.a_2 corporaProvider;
    private final d.a.a_2 clockProvider;

    /**
     * Providers are matched to worker parameters only through the casts in get(). A provider wired
     * to the wrong slot therefore fails with ClassCastException when get() runs, not here.
     */
    public NativeSrpWorkerFactory(a.b_2 membersInjector, d.a.a_2 queryStateProvider, d.a.a_2 latencyStateProvider,
            d.a.a_2 uiStateProvider, d.a.a_2 searchPlateStateProvider, d.a.a_2 serviceStateProvider,
            d.a.a_2 clientHolderProvider, d.a.a_2 contextProvider, d.a.a_2 prefsProvider,
            d.a.a_2 taskRunnerProvider, d.a.a_2 serviceEnvironmentProvider, d.a.a_2 corporaProvider, d.a.a_2 clockProvider) {
        this.membersInjector = membersInjector;
        this.queryStateProvider = queryStateProvider;
        this.latencyStateProvider = latencyStateProvider;
        this.uiStateProvider = uiStateProvider;
        this.searchPlateStateProvider = searchPlateStateProvider;
        this.serviceStateProvider = serviceStateProvider;
        this.clientHolderProvider = clientHolderProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.serviceEnvironmentProvider = serviceEnvironmentProvider;
        this.corporaProvider = corporaProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call builds a separate worker, and each one registers its
        // own observer on the corpora.
        return (NativeSrpWorker) a.a.i.a(this.membersInjector, new NativeSrpWorker((QueryState) this.queryStateProvider.get(), (LatencyState) this.latencyStateProvider.get(), (NativeSrpUiState) this.uiStateProvider.get(), (SearchPlateState) this.searchPlateStateProvider.get(), (ServiceState) this.serviceStateProvider.get(), (ClientHolder) this.clientHolderProvider.get(), (NativeSrpContext) this.contextProvider.get(), (SharedPreferences) this.prefsProvider.get(), (TaskRunner) this.taskRunnerProvider.get(), (ServiceEnvironment) this.serviceEnvironmentProvider.get(), (CorporaProvider) this.corporaProvider.get(), (Clock) this.clockProvider.get()));
    }
}
