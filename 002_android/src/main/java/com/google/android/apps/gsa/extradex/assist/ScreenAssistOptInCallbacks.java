/*
 * Handles the opt-in manager's outcomes for ScreenAssistOptInActivity, and each ending callback
 * finishes the activity. When the source is the assist layer, failure and a not-opted-in result
 * relaunch the assist layer, while a decline sends an event instead. onReady and onContentChanged
 * only scroll the content to its bottom.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Intent;

import com.google.android.apps.gsa.assist.AssistUtils;
import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.apps.gsa.shared.intent.factory.IntentFactory;
import com.google.android.apps.gsa.shared.util.common.Logger;

class ScreenAssistOptInCallbacks implements ScreenAssistOptInManager.Callbacks {
    final ScreenAssistOptInActivity activity;

    ScreenAssistOptInCallbacks(ScreenAssistOptInActivity activity) {
        this.activity = activity;
    }

    public final void onFailure() {
        if (AssistUtils.isAssistLayerSource(this.activity.optInSource)) {
            Logger.info("ScreenAssistOptInAct", "startAssistActivity: %s", "ScreenAssistOptInManager::onFailure()");
            // The launch comes before finishActivity, so it is issued while the activity is still
            // alive.
            this.activity.startActivity(IntentFactory.createIntent(this.activity.getContext(), "ASSIST_LAYER").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        this.activity.finishActivity();
    }

    @Override
    public final void onReady() {
        onContentChanged();
    }

    @Override
    public final void onContentChanged() {
        // Posting defers the scroll to the view's message queue, so it runs after this callback
        // returns and uses the content height at that time.
        this.activity.scrollView.post(new ScrollToBottomRunnable(this));
    }

    @Override
    public final void onDeclined() {
        // Stores false before finishing; onNotOptedIn stores true.
        this.activity.assistUtils.setOptInFlag(false);
        if (AssistUtils.isAssistLayerSource(this.activity.optInSource)) {
            this.activity.eventSender.send(2, false, null);
        }
        this.activity.finishActivity();
    }

    @Override
    public final void onNotOptedIn() {
        this.activity.assistUtils.setOptInFlag(true);
        if (AssistUtils.isAssistLayerSource(this.activity.optInSource)) {
            Logger.info("ScreenAssistOptInAct", "startAssistActivity: %s", "ScreenAssistOptInManager::onNotOptedIn");
            this.activity.startActivity(IntentFactory.createIntent(this.activity.getContext(), "ASSIST_LAYER").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        this.activity.finishActivity();
    }

    @Override
    public final void startActivity(Intent intent) {
        // Starts the activity first, then finishes with no exit animation.
        this.activity.startActivity(intent);
        this.activity.finishActivity();
    }
}
