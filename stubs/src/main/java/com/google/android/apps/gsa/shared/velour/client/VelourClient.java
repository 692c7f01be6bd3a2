// Stand-in for the host's plug-in client on the service side: creates the canvas worker API.
package com.google.android.apps.gsa.shared.velour.client;

import com.google.android.apps.gsa.search.core.nativesrpui.worker.api.CanvasWorkerApi;
import com.google.android.apps.gsa.shared.velour.api.PluginContext;
import com.google.android.apps.gsa.shared.velour.api.VelourRegistry;

public class VelourClient implements VelourRegistry {
    @Override
    public Object create(PluginContext context) {
        return new CanvasWorkerApi(context);
    }
}
