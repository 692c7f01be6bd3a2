// Stand-in for the host's application component: the app's services a plug-in asks for. It is the
// application components object under the name some plug-ins use; the host sets what it has.
package com.google.android.apps.gsa.app.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.gsa.app.core.AppComponents;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.shared.io.IoManager;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

public class AppComponent extends AppComponents {
    public SharedPreferences sharedPreferences;
    public IoManager ioManager;
    public TaskRunner taskRunner;

    public AppComponent(Context context, GsaConfigFlags configFlags) {
        super(context, configFlags);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Context context() {
        return getContext();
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
