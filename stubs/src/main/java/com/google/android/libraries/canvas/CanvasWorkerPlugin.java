// Stand-in for the canvas worker plug-in, which is not in this repository: its entry point makes
// the worker the page's canvas talks to, a binder named by the worker asked for.
package com.google.android.libraries.canvas;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.apps.gsa.search.core.nativesrpui.worker.api.CanvasWorkerApi;
import com.google.android.apps.gsa.search.core.nativesrpui.worker.api.CanvasWorkerEntryPoint;

public class CanvasWorkerPlugin implements CanvasWorkerEntryPoint {
    @Override
    public IBinder createCanvasWorker(CanvasWorkerApi api, String workerName) {
        return new Binder(workerName);
    }
}
