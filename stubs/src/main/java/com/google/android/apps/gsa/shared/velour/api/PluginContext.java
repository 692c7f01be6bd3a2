// Stand-in for the host's context of a loaded plug-in.
package com.google.android.apps.gsa.shared.velour.api;

import android.content.Context;

public class PluginContext {
    public final Context jarContext;

    public PluginContext(Context jarContext) {
        this.jarContext = jarContext;
    }
}
