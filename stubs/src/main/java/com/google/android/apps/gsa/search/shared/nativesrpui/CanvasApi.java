// Stand-in for the host's API handed to the canvas plug-in: its context and the canvas worker.
package com.google.android.apps.gsa.search.shared.nativesrpui;

import android.content.Context;
import android.os.IBinder;

public interface CanvasApi {
    Context getContext();

    IBinder getWorkerBinder();
}
