/*
 * Reads and writes a single OPT_IN setting through SearchSettings, and reports opted in only when
 * that setting is Boolean.TRUE and an account is signed in. The dialog path shows a
 * ScreenAssistDialog, then attaches a new ScreenAssistOptInPresenter to its view, passing the
 * current setting value.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Context;
import android.widget.ScrollView;

import com.google.android.apps.gsa.assist.AssistUtils;
import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.SettingKey;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.preferences.SearchPreferences;

import javax.inject.Provider;

/**
 * Keeps the user's screen-assist opt-in in the search settings. Only a signed-in user counts as
 * opted in.
 */
class ScreenAssistOptInManagerImpl implements ScreenAssistOptInManager.Internal {
    private final AccountService accountService;
    private final SearchSettings searchSettings;
    private final GsaConfigFlags configFlags;
    private final Provider configProvider;

    /**
     * The search preferences are accepted but not stored; config is fetched from configProvider
     * each time a dialog opens.
     */
    ScreenAssistOptInManagerImpl(AccountService accountService, SearchPreferences searchPreferences, SearchSettings searchSettings, GsaConfigFlags configFlags, Provider configProvider) {
        this.accountService = accountService;
        this.searchSettings = searchSettings;
        this.configFlags = configFlags;
        this.configProvider = configProvider;
    }

    /**
     * Asks SearchSettings for only the OPT_IN key and returns its raw value, which can be null.
     */
    private Object getOptIn() {
        return this.searchSettings.getSettings(new SettingKey[]{SettingKey.OPT_IN}).get(SettingKey.OPT_IN);
    }

    @Override
    public boolean isOptedIn() {
        // A missing or non-Boolean value counts as false, since Boolean.TRUE.equals returns false
        // for null rather than throwing.
        return this.accountService.getSignedInAccountName() != null && Boolean.TRUE.equals(getOptIn());
    }

    @Override
    public void setOptedIn(boolean optedIn) {
        // The value is stored whatever the sign-in state, so isOptedIn can still return false
        // right after setOptedIn(true).
        this.searchSettings.putSetting(SettingKey.OPT_IN, optedIn);
    }

    /**
     * The dialog shows the same content as the opt-in screen; its callbacks store the decision.
     */
    @Override
    public void showOptInDialog(Context context, int source) {
        ScreenAssistDialog dialog = new ScreenAssistDialog(context, new AssistUtils(context));
        // show comes before attach, and attach then fills dialogView, which the cast requires to
        // be a ScrollView.
        dialog.show();
        new ScreenAssistOptInPresenter(this.accountService, this.configProvider.get(), this.searchSettings, this.configFlags, null).attach((ScrollView) dialog.dialogView, dialog.callbacks, source, getOptIn());
    }
}
