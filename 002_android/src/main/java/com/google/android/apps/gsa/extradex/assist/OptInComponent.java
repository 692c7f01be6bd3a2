package com.google.android.apps.gsa.extradex.assist;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class OptInComponent implements OptInComponentApi {
    private Provider contextProvider;
    private Provider assistUtilsProvider;
    private Provider sharedProvider;
    private Provider searchCoreProvider;
    private Provider gaiaProvider;
    private Provider configProvider;
    private Provider configFlagsProvider;
    private Provider clientUtilsProvider;
    private Provider optInProvider;
    private Provider activityProvider;

    /**
     * Providers are built in dependency order: each one exists before any provider that takes it.
     * The context comes first and the activity last.
     */
    OptInComponent(ComponentBuilder componentBuilder) {
        this.contextProvider = new ContextProvider(this, componentBuilder);
        this.assistUtilsProvider = new AssistUtilsProvider(this.contextProvider);
        this.sharedProvider = new SharedStateProvider(this.contextProvider);
        this.searchCoreProvider = new SearchCoreProvider(this, componentBuilder);
        this.gaiaProvider = new GaiaProvider(this, componentBuilder);
        this.configProvider = new ConfigProvider(this, componentBuilder);
        this.configFlagsProvider = new ConfigFlagsProvider(this, componentBuilder);
        this.clientUtilsProvider = new ClientUtilsProvider(this, componentBuilder);
        // Arguments go in the constructor's order. The fifth, clientUtilsProvider, fills the slot
        // that is passed on as a Lazy.
        this.optInProvider = new OptInPresenterProvider(this.gaiaProvider, this.configProvider, this.searchCoreProvider, this.configFlagsProvider, this.clientUtilsProvider);
        MembersInjector scope = MembersInjectors.noOp();
        this.activityProvider = new ActivityProvider(scope, this.assistUtilsProvider, this.sharedProvider, this.searchCoreProvider, this.optInProvider);
    }

    /**
     * The providers keep no instances, so each call builds a new activity with new dependencies.
     */
    @Override
    public final ScreenAssistOptInActivity getActivity() {
        return (ScreenAssistOptInActivity) this.activityProvider.get();
    }
}
