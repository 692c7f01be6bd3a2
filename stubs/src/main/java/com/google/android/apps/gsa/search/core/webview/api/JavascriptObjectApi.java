// Stand-in for what the host hands a plug-in's JavaScript objects.
package com.google.android.apps.gsa.search.core.webview.api;

import com.google.android.libraries.velour.api.ActivityIntentStarter;
import com.google.android.libraries.velour.api.DynamicIntentFactory;

public class JavascriptObjectApi {
    private final DynamicIntentFactory intentFactory;
    private final ActivityIntentStarter intentStarter;

    public JavascriptObjectApi(DynamicIntentFactory intentFactory, ActivityIntentStarter intentStarter) {
        this.intentFactory = intentFactory;
        this.intentStarter = intentStarter;
    }

    public DynamicIntentFactory dynamicIntentFactory() {
        return intentFactory;
    }

    public ActivityIntentStarter activityIntentStarter() {
        return intentStarter;
    }
}
