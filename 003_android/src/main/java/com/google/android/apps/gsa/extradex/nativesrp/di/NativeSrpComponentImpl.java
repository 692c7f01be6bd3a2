package com.google.android.apps.gsa.extradex.nativesrp.di;

import a.b_2;

/**
 * Wires one NativeSrpWorker from a single NativeSrpModule. Each dependency comes from the module's
 * SearchServiceComponent through its own provider object.
 */
public final class NativeSrpComponentImpl implements NativeSrpWorkerProvider {
  private d.a.a_2 sessionState;
  private d.a.a_2 inputState;
  private d.a.a_2 historyState;
  private d.a.a_2 suggestState;
  private d.a.a_2 resultState;
  private d.a.a_2 searchService;
  private d.a.a_2 velourHost;
  private b_2 velourBinding;
  private d.a.a_2 velourClient;
  private d.a.a_2 sessionFactory;
  private d.a.a_2 preferences;
  private d.a.a_2 taskRunner;
  private d.a.a_2 config;
  private d.a.a_2 gsaAccount;
  private d.a.a_2 clientConfig;
  private d.a.a_2 handlerProvider;

  public NativeSrpComponentImpl(NativeSrpModule module) {
    this.sessionState = new SessionStateProvider(this, module);
    this.inputState = new InputStateProvider(this, module);
    this.historyState = new HistoryStateProvider(this, module);
    this.suggestState = new SuggestStateProvider(this, module);
    this.resultState = new ResultStateProvider(this, module);
    this.searchService = new SearchServiceProvider(this, module);
    this.velourHost = new VelourHostProvider(this, module);
    // Built from velourHost, so velourHost must be assigned first. Moving this line up would pass
    // null.
    this.velourBinding = new NativeSrpContextInjector(this.velourHost);
    this.velourClient = new VelourClientProvider(this, module);
    // Needs velourBinding, searchService and velourClient already set. The order of the
    // constructor lines follows the dependency order.
    this.sessionFactory = new NativeSrpContextFactory(this.velourBinding, this.searchService,
        this.velourClient);
    this.preferences = new PreferencesProvider(this, module);
    this.taskRunner = new TaskRunnerProvider(this, module);
    this.config = a.a.e.cf(module.service);
    this.gsaAccount = new GsaAccountProvider(this, module);
    this.clientConfig = new ClientConfigProvider(this, module);
    // Built last because the factory takes every field above. Any field not yet assigned would
    // reach it as null.
    this.handlerProvider =
        a.a.l.a(
            new NativeSrpWorkerFactory(
                a.a.j_2.kAq,
                this.sessionState,
                this.inputState,
                this.historyState,
                this.suggestState,
                this.resultState,
                this.searchService,
                this.sessionFactory,
                this.preferences,
                this.taskRunner,
                this.config,
                this.gsaAccount,
                this.clientConfig));
  }

  @Override
  public final NativeSrpWorker getWorker() {
    return (NativeSrpWorker) this.handlerProvider.get();
  }
}
