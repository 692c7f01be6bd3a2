// Stand-in for the host's entry point of the canvas worker plug-in.
package com.google.android.apps.gsa.search.core.nativesrpui.worker.api;

import android.os.IBinder;

public interface CanvasWorkerEntryPoint {
    IBinder createCanvasWorker(CanvasWorkerApi api, String workerName);
}
