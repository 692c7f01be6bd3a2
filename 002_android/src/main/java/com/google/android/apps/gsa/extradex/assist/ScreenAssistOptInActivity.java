/*
 * Hosts the screen-assist opt-in screen. It is built with its helpers and presenter. In onCreate
 * it reads the opt-in source from the intent, places the scroll view according to that source and
 * attaches the presenter, which reports back through ScreenAssistOptInCallbacks. Those callbacks
 * read optInSource, scrollView, assistUtils and eventSender directly, so these fields must be set
 * before any callback runs.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.android.apps.gsa.assist.AssistUtils;
import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.SettingKey;
import com.google.android.apps.gsa.search.shared.events.EventSender;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.velour.api.DynamicActivity;

public class ScreenAssistOptInActivity extends DynamicActivity {
    final AssistUtils assistUtils;
    final ScreenAssistOptInManager.Callbacks callbacks;
    int optInSource;
    private final ScreenAssistOptInPresenter optInPresenter;
    private final SearchSettings searchSettings;
    final EventSender eventSender;
    ScrollView scrollView;

    public ScreenAssistOptInActivity(AssistUtils assistUtils, EventSender eventSender, SearchSettings searchSettings, ScreenAssistOptInPresenter optInPresenter) {
        this.assistUtils = assistUtils;
        this.eventSender = eventSender;
        this.searchSettings = searchSettings;
        this.optInPresenter = optInPresenter;
        // The callbacks hold this activity and read its package-private fields when invoked.
        this.callbacks = new ScreenAssistOptInCallbacks(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 21 when the intent lacks opt_in_source. The value chooses the gravity below
        // and decides whether the callbacks relaunch the assist layer.
        this.optInSource = getIntent().getIntExtra("opt_in_source", 21);
        setContentView(R.layout.screen_assist_opt_in_activity);
        this.scrollView = (ScrollView) findViewById(R.id.screen_assist_dialog);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.scrollView.getLayoutParams();
        // Gravity.BOTTOM for the assist layer, Gravity.CENTER_VERTICAL otherwise.
        if (AssistUtils.isAssistLayerSource(this.optInSource)) {
            // OR-ing adds the vertical flag to whatever gravity the layout already set instead of
            // replacing it.
            params.gravity |= Gravity.BOTTOM;
        } else {
            params.gravity |= Gravity.CENTER_VERTICAL;
        }
        this.scrollView.setLayoutParams(params);
        // Only the OPT_IN setting is read, and its value is handed to the presenter.
        // The presenter needs the scroll view, callbacks and source already set above.
        this.optInPresenter.attach(this.scrollView, this.callbacks, this.optInSource, this.searchSettings.getSettings(new SettingKey[]{SettingKey.OPT_IN}).get(SettingKey.OPT_IN));
    }

    final void finishActivity() {
        finish();
        // Passing 0 and 0 right after finish suppresses the exit animation.
        overridePendingTransition(0, 0);
    }

    public void onBackPressed() {
        // Back closes through the same path as the callbacks, without animation.
        finishActivity();
    }
}
