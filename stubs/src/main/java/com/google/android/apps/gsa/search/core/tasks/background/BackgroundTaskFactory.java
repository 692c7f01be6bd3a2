// Stand-in for the host's factory of named background tasks.
package com.google.android.apps.gsa.search.core.tasks.background;

import com.google.android.apps.gsa.app.core.AppComponents;
import com.google.android.apps.gsa.shared.util.concurrent.NonUiRunnable;

public interface BackgroundTaskFactory {
    NonUiRunnable createBackgroundTask(AppComponents components, String taskName, boolean uiTask);
}
