// Stand-in for the host's application component: the app-wide services. The host fills the
// fields; each method hands out its field.
package com.google.android.apps.gsa.app.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.shared.io.IoManager;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

public class AppComponent {
    public Context context;
    public GsaConfigFlags gsaConfigFlags;
    public SharedPreferences sharedPreferences;
    public IoManager ioManager;
    public TaskRunner taskRunner;

    public Context context() {
        return context;
    }

    public GsaConfigFlags gsaConfigFlags() {
        return gsaConfigFlags;
    }

    public SharedPreferences sharedPreferences() {
        return sharedPreferences;
    }

    public IoManager ioManager() {
        return ioManager;
    }

    public TaskRunner taskRunner() {
        return taskRunner;
    }
}
