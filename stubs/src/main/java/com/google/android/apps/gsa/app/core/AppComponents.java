// Stand-in for the host's application components.
package com.google.android.apps.gsa.app.core;

import android.content.Context;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;

public class AppComponents {
    private final Context context;
    private final GsaConfigFlags configFlags;

    public AppComponents(Context context, GsaConfigFlags configFlags) {
        this.context = context;
        this.configFlags = configFlags;
    }

    public Context getContext() {
        return context;
    }

    public GsaConfigFlags gsaConfigFlags() {
        return configFlags;
    }
}
