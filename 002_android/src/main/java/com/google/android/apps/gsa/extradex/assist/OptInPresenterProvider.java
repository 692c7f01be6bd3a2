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

/**
 * The constructor's parameter order differs from the field order. Callers must pass gaia, config,
 * search settings, flags, then the Lazy provider.
 */
public final class OptInPresenterProvider implements Factory {
    private final Provider activityProvider;
    private final Provider configFlagsProvider;
    private final Provider configProvider;
    private final Provider gaiaProvider;
    private final Provider searchCoreProvider;

    @Override
    public final Object get() {
        AccountService accountService = (AccountService) this.gaiaProvider.get();
        ConfigHolder configApi = (ConfigHolder) this.configProvider.get();
        SearchSettings searchSettings = (SearchSettings) this.searchCoreProvider.get();
        GsaConfigFlags gsaConfigFlags = (GsaConfigFlags) this.configFlagsProvider.get();
        // This provider is passed on as a Lazy instead of being called here.
        Lazy configSource = DoubleCheck.lazy(this.activityProvider);
        // The config is read from the holder at the moment of providing, not at construction.
        return (ScreenAssistOptInPresenter) Preconditions.checkNotNull(new ScreenAssistOptInPresenter(accountService, configApi.getConfig(), searchSettings, gsaConfigFlags, configSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    public OptInPresenterProvider(Provider gaiaProvider, Provider configProvider, Provider searchCoreProvider, Provider configFlagsProvider, Provider activityProvider) {
        this.gaiaProvider = gaiaProvider;
        this.configProvider = configProvider;
        this.searchCoreProvider = searchCoreProvider;
        this.configFlagsProvider = configFlagsProvider;
        this.activityProvider = activityProvider;
    }
}
