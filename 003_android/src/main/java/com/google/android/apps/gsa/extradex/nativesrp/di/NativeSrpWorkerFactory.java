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

/**
 * Builds the worker from one provider per constructor argument.
 */
public final class NativeSrpWorkerFactory implements a.a.d_2 {
    private final a.b_2 membersInjector;
    private final d.a.a_2 stateProvider;
    private final d.a.a_2 corpusStateProvider;
    private final d.a.a_2 stateCacheProvider;
    private final d.a.a_2 settingsProvider;
    private final d.a.a_2 stateSnapshotProvider;
    private final d.a.a_2 serviceHolderProvider;
    private final d.a.a_2 workerLoaderProvider;
    private final d.a.a_2 prefsProvider;
    private final d.a.a_2 taskRunnerProvider;
    private final d.a.a_2 workerProvider;
    private final d.a.a_2 corporaProvider;
    private final d.a.a_2 clockProvider;

    public NativeSrpWorkerFactory(a.b_2 membersInjector, d.a.a_2 stateProvider, d.a.a_2 corpusStateProvider,
            d.a.a_2 stateCacheProvider, d.a.a_2 settingsProvider, d.a.a_2 stateSnapshotProvider,
            d.a.a_2 serviceHolderProvider, d.a.a_2 workerLoaderProvider, d.a.a_2 prefsProvider,
            d.a.a_2 taskRunnerProvider, d.a.a_2 workerProvider, d.a.a_2 corporaProvider, d.a.a_2 clockProvider) {
        this.membersInjector = membersInjector;
        this.stateProvider = stateProvider;
        this.corpusStateProvider = corpusStateProvider;
        this.stateCacheProvider = stateCacheProvider;
        this.settingsProvider = settingsProvider;
        this.stateSnapshotProvider = stateSnapshotProvider;
        this.serviceHolderProvider = serviceHolderProvider;
        this.workerLoaderProvider = workerLoaderProvider;
        this.prefsProvider = prefsProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.workerProvider = workerProvider;
        this.corporaProvider = corporaProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Each get constructs a new NativeSrpWorker; nothing is cached here. The providers are
        // read in constructor-argument order, and each cast must match its provider's value or a
        // ClassCastException is thrown. The constructor itself registers a corpora observer and
        // may already send corpora to an attached client, so building a worker has side effects.
        return (NativeSrpWorker) a.a.i.a(this.membersInjector, new NativeSrpWorker((QueryState) this.stateProvider.get(), (LatencyState) this.corpusStateProvider.get(), (NativeSrpUiState) this.stateCacheProvider.get(), (SearchPlateState) this.settingsProvider.get(), (ServiceState) this.stateSnapshotProvider.get(), (ClientHolder) this.serviceHolderProvider.get(), (NativeSrpContext) this.workerLoaderProvider.get(), (SharedPreferences) this.prefsProvider.get(), (TaskRunner) this.taskRunnerProvider.get(), (ServiceEnvironment) this.workerProvider.get(), (CorporaProvider) this.corporaProvider.get(), (Clock) this.clockProvider.get()));
    }
}
