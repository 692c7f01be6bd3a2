// Stand-in for the host's factory of intents that open a plug-in's activity in the host.
package com.google.android.libraries.velour.api;

import android.content.Intent;
import android.net.Uri;

public class DynamicIntentFactory {
    /** A copy of {@code base} aimed at dynact://extradex/MODULE/ACTIVITY. */
    public Intent createIntent(String moduleName, String activityName, Intent base) {
        return new Intent(base).setData(Uri.parse("dynact://extradex/" + moduleName + "/" + activityName));
    }
}
