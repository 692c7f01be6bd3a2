// Stand-in for the host's entry point of plug-ins that provide activities.
package com.google.android.apps.gsa.velour.dynamichosts.api;

import com.google.android.libraries.velour.api.DynamicActivity;

public interface ActivityEntryPoint {
    DynamicActivity createActivity(DynamicActivityApi api, String activityName);

    class NoSuchActivityException extends RuntimeException {
        public NoSuchActivityException(String activityName, String moduleName) {
            super("No activity " + activityName + " in " + moduleName);
        }
    }
}
