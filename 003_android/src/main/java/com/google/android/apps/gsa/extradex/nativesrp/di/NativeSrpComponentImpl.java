/*
 * Wires the native SRP worker graph by hand. Each field holds a provider, and most of them read
 * one value from module.service. The constructor passes these providers into
 * NativeSrpContextFactory and NativeSrpWorkerFactory. All providers are created once, in the
 * constructor, and getWorker only asks the wrapped worker factory for a value. Provider classes
 * copy module.service when built, so the module must carry its service before this constructor
 * runs.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import a.b_2;

public final class NativeSrpComponentImpl implements NativeSrpWorkerProvider {
  private d.a.a_2 queryState;
  private d.a.a_2 latencyState;
  private d.a.a_2 uiState;
  private d.a.a_2 searchPlateState;
  private d.a.a_2 serviceState;
  private d.a.a_2 clientHolder;
  private d.a.a_2 velourHost;
  private b_2 contextInjector;
  private d.a.a_2 velourClient;
  private d.a.a_2 contextFactory;
  private d.a.a_2 preferences;
  private d.a.a_2 taskRunner;
  private d.a.a_2 serviceEnvironment;
  private d.a.a_2 corporaProvider;
  private d.a.a_2 clock;
  private d.a.a_2 workerProvider;

  public NativeSrpComponentImpl(NativeSrpModule module) {
    this.queryState = new QueryStateProvider(this, module);
    this.latencyState = new LatencyStateProvider(this, module);
    this.uiState = new HistoryStateProvider(this, module);
    this.searchPlateState = new SuggestStateProvider(this, module);
    this.serviceState = new ServiceStateProvider(this, module);
    this.clientHolder = new ClientHolderProvider(this, module);
    this.velourHost = new VelourHostProvider(this, module);
    // The injector receives the VelourHost provider object rather than a VelourHost, so velourHost
    // must be assigned first.
    this.contextInjector = new NativeSrpContextInjector(this.velourHost);
    this.velourClient = new VelourClientProvider(this, module);
    // Needs contextInjector, clientHolder and velourClient already set. The order of the
    // constructor lines follows the dependency order.
    this.contextFactory = new NativeSrpContextFactory(this.contextInjector, this.clientHolder,
        this.velourClient);
    this.preferences = new PreferencesProvider(this, module);
    this.taskRunner = new TaskRunnerProvider(this, module);
    // Unlike the other entries, this one wraps module.service itself through a.a.e.cf instead of
    // using a provider class.
    this.serviceEnvironment = a.a.e.cf(module.service);
    this.corporaProvider = new CorporaProviderProvider(this, module);
    this.clock = new ClockProvider(this, module);
    // Every provider above must already be assigned, because the factory receives the current
    // field values, and a field still null here would stay null inside it.
    this.workerProvider =
        a.a.l.a(
            new NativeSrpWorkerFactory(
                a.a.j_2.kAq,
                this.queryState,
                this.latencyState,
                this.uiState,
                this.searchPlateState,
                this.serviceState,
                this.clientHolder,
                this.contextFactory,
                this.preferences,
                this.taskRunner,
                this.serviceEnvironment,
                this.corporaProvider,
                this.clock));
  }

  @Override
  public final NativeSrpWorker getWorker() {
    // Each call asks workerProvider afresh; this class keeps no worker of its own.
    return (NativeSrpWorker) this.workerProvider.get();
  }
}
