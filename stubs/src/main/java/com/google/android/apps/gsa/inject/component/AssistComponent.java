// Stand-in for the host's assist component: it hands out the services it was built with.
package com.google.android.apps.gsa.inject.component;

import android.content.Context;

import com.google.android.apps.gsa.inject.app.AppComponent;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.config.ConfigHolder;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.shared.util.ClientUtils;

public class AssistComponent implements AppComponent {
    private final Context context;
    private final GsaConfigFlags flags;
    private final ConfigHolder configHolder;
    private final AccountService accountService;
    private final SearchSettings searchSettings;
    private final ClientUtils clientUtils = new ClientUtils();

    public AssistComponent(Context context, GsaConfigFlags flags, ConfigHolder configHolder,
            AccountService accountService, SearchSettings searchSettings) {
        this.context = context;
        this.flags = flags;
        this.configHolder = configHolder;
        this.accountService = accountService;
        this.searchSettings = searchSettings;
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public ClientUtils clientUtils() {
        return clientUtils;
    }

    @Override
    public GsaConfigFlags gsaConfigFlags() {
        return flags;
    }

    @Override
    public ConfigHolder configHolder() {
        return configHolder;
    }

    @Override
    public AccountService accountService() {
        return accountService;
    }

    @Override
    public SearchSettings searchSettings() {
        return searchSettings;
    }
}
