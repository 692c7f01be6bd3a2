/*
 * Dagger factory that assembles a ScreenAssistOptInPresenter from the account service, the current
 * config, search settings, config flags and a lazily resolved ClientUtils. OptInComponent builds
 * it, and ActivityProvider pulls a presenter from it for each new activity.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.config.ConfigHolder;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class OptInPresenterProvider implements Factory {
    private final Provider clientUtilsProvider;
    private final Provider configFlagsProvider;
    private final Provider configProvider;
    private final Provider accountServiceProvider;
    private final Provider searchSettingsProvider;

    @Override
    public final Object get() {
        AccountService accountService = (AccountService) this.accountServiceProvider.get();
        // The presenter receives what getConfig returns at this moment, not the holder itself.
        ConfigHolder configHolder = (ConfigHolder) this.configProvider.get();
        SearchSettings searchSettings = (SearchSettings) this.searchSettingsProvider.get();
        GsaConfigFlags gsaConfigFlags = (GsaConfigFlags) this.configFlagsProvider.get();
        // DoubleCheck.lazy defers clientUtilsProvider.get until the presenter first calls
        // Lazy.get, then keeps that instance for this presenter.
        Lazy clientUtils = DoubleCheck.lazy(this.clientUtilsProvider);
        return (ScreenAssistOptInPresenter) Preconditions.checkNotNull(new ScreenAssistOptInPresenter(accountService, configHolder.getConfig(), searchSettings, gsaConfigFlags, clientUtils), "Cannot return null from a non-@Nullable @Provides method");
    }

    public OptInPresenterProvider(Provider accountServiceProvider, Provider configProvider, Provider searchSettingsProvider, Provider configFlagsProvider, Provider clientUtilsProvider) {
        // The providers are raw types, so an argument order that doesn't match OptInComponent
        // still compiles and fails only as a ClassCastException in get.
        this.accountServiceProvider = accountServiceProvider;
        this.configProvider = configProvider;
        this.searchSettingsProvider = searchSettingsProvider;
        this.configFlagsProvider = configFlagsProvider;
        this.clientUtilsProvider = clientUtilsProvider;
    }
}
