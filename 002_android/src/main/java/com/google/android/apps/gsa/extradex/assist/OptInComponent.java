/*
 * Wires the opt-in screen's object graph. The constructor builds each provider in dependency
 * order, running from app-level services through AssistUtils, EventSender and the presenter up to
 * the activity factory. getActivity then asks that last factory for a ready
 * ScreenAssistOptInActivity. The ComponentBuilder must carry its AppComponent before this
 * constructor runs.
 */
package com.google.android.apps.gsa.extradex.assist;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

public final class OptInComponent implements OptInComponentApi {
    private Provider contextProvider;
    private Provider assistUtilsProvider;
    private Provider eventSenderProvider;
    private Provider searchSettingsProvider;
    private Provider accountServiceProvider;
    private Provider configProvider;
    private Provider configFlagsProvider;
    private Provider clientUtilsProvider;
    private Provider presenterProvider;
    private Provider activityProvider;

    OptInComponent(ComponentBuilder componentBuilder) {
        this.contextProvider = new ContextProvider(this, componentBuilder);
        // A provider that takes other providers must be created after them here, because it
        // receives the field's value at that moment.
        this.assistUtilsProvider = new AssistUtilsProvider(this.contextProvider);
        this.eventSenderProvider = new EventSenderProvider(this.contextProvider);
        this.searchSettingsProvider = new SearchSettingsProvider(this, componentBuilder);
        this.accountServiceProvider = new AccountServiceProvider(this, componentBuilder);
        this.configProvider = new ConfigProvider(this, componentBuilder);
        this.configFlagsProvider = new ConfigFlagsProvider(this, componentBuilder);
        this.clientUtilsProvider = new ClientUtilsProvider(this, componentBuilder);
        this.presenterProvider = new OptInPresenterProvider(this.accountServiceProvider, this.configProvider, this.searchSettingsProvider, this.configFlagsProvider, this.clientUtilsProvider);
        // The noOp injector leaves the activity exactly as its constructor built it.
        this.activityProvider = new ActivityProvider(MembersInjectors.noOp(), this.assistUtilsProvider, this.eventSenderProvider, this.searchSettingsProvider, this.presenterProvider);
    }

    @Override
    public final ScreenAssistOptInActivity getActivity() {
        // Each call returns a new activity with a new presenter, AssistUtils and EventSender,
        // because no provider here caches.
        return (ScreenAssistOptInActivity) this.activityProvider.get();
    }
}
