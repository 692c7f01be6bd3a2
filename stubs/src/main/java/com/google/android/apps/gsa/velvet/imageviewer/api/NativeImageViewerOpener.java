// Stand-in for the host's hook to open the image viewer from native results.
package com.google.android.apps.gsa.velvet.imageviewer.api;

import com.google.android.libraries.velour.api.ActivityIntentStarter;
import com.google.android.libraries.velour.api.DynamicIntentFactory;

public interface NativeImageViewerOpener {
    void open(NativeImageViewerData data);

    void onDestroy();

    /** What the plug-in's entry point gives the host to get an opener. */
    interface Factory {
        NativeImageViewerOpener createOpener(DynamicIntentFactory intentFactory, ActivityIntentStarter intentStarter);
    }
}
