// Stand-in for the host's API handed to a canvas worker: the plug-in context it runs in.
package com.google.android.apps.gsa.search.core.nativesrpui.worker.api;

import com.google.android.apps.gsa.shared.velour.api.PluginContext;

public class CanvasWorkerApi {
    public final PluginContext pluginContext;

    public CanvasWorkerApi(PluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }
}
