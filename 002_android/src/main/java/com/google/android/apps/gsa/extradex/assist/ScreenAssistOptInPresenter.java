/*
 * Fills a ScrollView that already holds the opt-in text view and two buttons: the text names the
 * signed-in account, and each button is wired to a callback. Of the constructor's arguments only
 * the account service is kept. attach ends with onReady, or with onFailure alone when no account
 * is signed in.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.googlequicksearchbox.R;

import dagger.Lazy;

/**
 * The opt-in content. It shows the opt-in text in the scroll view and reports the user's decision
 * through the callbacks. Without a signed-in account the user is not eligible.
 */
public class ScreenAssistOptInPresenter {
    private final AccountService accountService;

    /**
     * Config, settings, flags and clientUtils are accepted but not used.
     */
    public ScreenAssistOptInPresenter(AccountService accountService, Object config, SearchSettings searchSettings, GsaConfigFlags configFlags, Lazy clientUtils) {
        this.accountService = accountService;
    }

    public void attach(ScrollView scrollView, final ScreenAssistOptInManager.Callbacks callbacks, int source, Object optIn) {
        String accountName = this.accountService.getSignedInAccountName();
        // With no account the view is left as it is and no listeners are set, so neither button
        // reaches the callbacks from here.
        if (accountName == null) {
            callbacks.onFailure();
            return;
        }
        TextView text = (TextView) scrollView.findViewById(R.id.screen_assist_opt_in_text);
        // The account name fills the format argument of the string resource.
        text.setText(scrollView.getContext().getString(R.string.screen_assist_opt_in_text, accountName));
        scrollView.findViewById(R.id.screen_assist_opt_in_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.onDeclined();
            }
        });
        scrollView.findViewById(R.id.screen_assist_opt_in_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.onNotOptedIn();
            }
        });
        // onReady fires only after the text and both listeners are in place.
        callbacks.onReady();
    }
}
