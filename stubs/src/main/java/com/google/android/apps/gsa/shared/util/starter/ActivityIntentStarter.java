// Stand-in for the host's starter of activity intents from an activity.
package com.google.android.apps.gsa.shared.util.starter;

import android.app.Activity;

public class ActivityIntentStarter {
    public final Activity activity;

    public ActivityIntentStarter(Activity activity) {
        this.activity = activity;
    }
}
