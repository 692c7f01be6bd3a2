package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.assist.AssistUtils;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.shared.events.EventSender;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the activity by constructor injection, then runs members injection on the result.
 */
public final class ActivityProvider implements Factory {
    private final Provider assistUtilsProvider;
    private final Provider optInProvider;
    private final Provider searchCoreProvider;
    private final Provider sharedProvider;
    private final MembersInjector scope;

    @Override
    public final Object get() {
        // Each get builds a new AssistUtils, EventSender and presenter. The argument order must
        // match the activity's constructor.
        return (ScreenAssistOptInActivity) MembersInjectors.injectMembers(this.scope, new ScreenAssistOptInActivity((AssistUtils) this.assistUtilsProvider.get(), (EventSender) this.sharedProvider.get(), (SearchSettings) this.searchCoreProvider.get(), (ScreenAssistOptInPresenter) this.optInProvider.get()));
    }

    /**
     * The scope runs after the activity's constructor, on the finished instance.
     */
    public ActivityProvider(MembersInjector scope, Provider assistUtilsProvider, Provider sharedProvider, Provider searchCoreProvider, Provider optInProvider) {
        this.scope = scope;
        this.assistUtilsProvider = assistUtilsProvider;
        this.sharedProvider = sharedProvider;
        this.searchCoreProvider = searchCoreProvider;
        this.optInProvider = optInProvider;
    }
}
