// Stand-in for the host's app component: the services a plug-in's components draw on.
package com.google.android.apps.gsa.inject.app;

import android.content.Context;

import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.config.ConfigHolder;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.shared.util.ClientUtils;

public interface AppComponent {
    Context context();

    ClientUtils clientUtils();

    GsaConfigFlags gsaConfigFlags();

    ConfigHolder configHolder();

    AccountService accountService();

    SearchSettings searchSettings();
}
