// Stand-in for the host's starter of activities from plug-ins: starts through the host's context.
package com.google.android.libraries.velour.api;

import android.content.Context;
import android.content.Intent;

public class ActivityIntentStarter {
    private final Context context;

    public ActivityIntentStarter(Context context) {
        this.context = context;
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
