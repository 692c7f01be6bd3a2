/*
 * Dagger factory that builds a ScreenAssistOptInActivity. It pulls AssistUtils, EventSender,
 * SearchSettings and the presenter from its four providers and passes them to the activity's
 * constructor. It then runs the members injector on the new instance. OptInComponent creates it
 * and calls it from getActivity.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.assist.AssistUtils;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.shared.events.EventSender;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityProvider implements Factory {
    private final Provider assistUtilsProvider;
    private final Provider presenterProvider;
    private final Provider searchSettingsProvider;
    private final Provider eventSenderProvider;
    private final MembersInjector membersInjector;

    @Override
    public final Object get() {
        // Each call makes a new activity and asks every provider again; nothing is cached in this
        // factory.
        return (ScreenAssistOptInActivity) MembersInjectors.injectMembers(this.membersInjector, new ScreenAssistOptInActivity((AssistUtils) this.assistUtilsProvider.get(), (EventSender) this.eventSenderProvider.get(), (SearchSettings) this.searchSettingsProvider.get(), (ScreenAssistOptInPresenter) this.presenterProvider.get()));
    }

    /**
     * The membersInjector runs after the activity's constructor, on the finished instance.
     */
    public ActivityProvider(MembersInjector membersInjector, Provider assistUtilsProvider, Provider eventSenderProvider, Provider searchSettingsProvider, Provider presenterProvider) {
        // The providers are raw types, so a swapped argument order still compiles and shows up
        // only as a ClassCastException in get.
        this.membersInjector = membersInjector;
        this.assistUtilsProvider = assistUtilsProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.searchSettingsProvider = searchSettingsProvider;
        this.presenterProvider = presenterProvider;
    }
}
