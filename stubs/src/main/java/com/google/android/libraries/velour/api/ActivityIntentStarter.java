// Stand-in for the host's starter of activities from plug-ins: starts through the host's context.
package com.google.android.libraries.velour.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityIntentStarter {
    private final Context context;

    public ActivityIntentStarter(Context context) {
        this.context = context;
    }

    /** Outside an activity, the intent starts a task of its own. */
    public void startActivity(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
