package com.google.android.apps.gsa.extradex.assist;

import android.os.Bundle;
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
    private final SearchSettings searchCore;
    final EventSender sharedEvents;
    ScrollView scrollView;

    public ScreenAssistOptInActivity(AssistUtils assistUtils, EventSender sharedEvents, SearchSettings searchCore, ScreenAssistOptInPresenter optInPresenter) {
        this.assistUtils = assistUtils;
        this.sharedEvents = sharedEvents;
        this.searchCore = searchCore;
        this.optInPresenter = optInPresenter;
        // The callbacks hold this activity and read its fields when they fire.
        this.callbacks = new ScreenAssistOptInCallbacks(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, the source is 21.
        this.optInSource = getIntent().getIntExtra("opt_in_source", 21);
        setContentView(R.layout.screen_assist_opt_in_activity);
        this.scrollView = (ScrollView) findViewById(R.id.screen_assist_dialog);
        // The cast requires the ScrollView's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.scrollView.getLayoutParams();
        // Gravity.BOTTOM for the assist layer, Gravity.CENTER_VERTICAL otherwise.
        if (AssistUtils.isAssistLayerSource(this.optInSource)) {
            // OR-ing keeps any gravity bits already set in the layout.
            params.gravity |= 80;
        } else {
            params.gravity |= 16;
        }
        // Reapplying the params makes the gravity change take effect.
        this.scrollView.setLayoutParams(params);
        ScreenAssistOptInPresenter presenter = this.optInPresenter;
        ScrollView scrollView = this.scrollView;
        ScreenAssistOptInManager.Callbacks callbacks = this.callbacks;
        int i = this.optInSource;
        SearchSettings settings = this.searchCore;
        // Only the OPT_IN setting is read, and its value is handed to the presenter.
        SettingKey[] keys = new SettingKey[1];
        keys[0] = SettingKey.OPT_IN;
        // The presenter needs the scroll view, callbacks and source already set above.
        presenter.attach(scrollView, callbacks, i, settings.getSettings(keys).get(SettingKey.OPT_IN));
    }

    final void finishActivity() {
        finish();
        // Called right after finish so that the closing transition has no animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Back goes through finishActivity, so it also closes without animation.
     */
    public void onBackPressed() {
        finishActivity();
    }
}
