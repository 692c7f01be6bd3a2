// Stand-in for the host's implementation of the canvas API.
package com.google.android.apps.gsa.search.shared.nativesrpui;

import android.content.Context;
import android.os.IBinder;

import com.google.android.apps.gsa.shared.velour.api.PluginContext;

public class CanvasApiImpl implements CanvasApi {
    private final PluginContext pluginContext;
    private final IBinder workerBinder;

    public CanvasApiImpl(PluginContext pluginContext, IBinder workerBinder) {
        this.pluginContext = pluginContext;
        this.workerBinder = workerBinder;
    }

    @Override
    public Context getContext() {
        return pluginContext.jarContext;
    }

    @Override
    public IBinder getWorkerBinder() {
        return workerBinder;
    }
}
