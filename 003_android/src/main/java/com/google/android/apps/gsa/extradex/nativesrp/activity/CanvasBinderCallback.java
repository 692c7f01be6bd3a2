/*
 * Second step of the canvas start-up chain: it receives the worker binder on the UI thread, asks
 * the plugin host to load the "canvas" entry point, and passes the load result and binder to
 * CanvasLoadCallback as a non-UI callback.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.os.IBinder;

import com.google.android.apps.gsa.search.shared.nativesrpui.CanvasEntryPoint;
import com.google.android.apps.gsa.shared.util.common.GsaLog;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

class CanvasBinderCallback extends NamedUiFutureCallback {
    final NativeSrpActivity activity;

    CanvasBinderCallback(NativeSrpActivity activity, String str) {
        super(str);
        this.activity = activity;
    }

    public void onSuccess(Object obj) {
        IBinder iBinder = (IBinder) obj;
        NativeSrpActivity nativeSrpActivity = this.activity;
        // With no plugin host the chain ends here after a log line, and no canvas is created.
        if (nativeSrpActivity.pluginManager.getPluginHost() == null) {
            GsaLog.error("NativeSrpActivity", "PluginLoader is not available.", new Object[0]);
            return;
        }
        ListenableFuture load = nativeSrpActivity.pluginManager.getPluginHost().getPluginLoader().load(CanvasEntryPoint.class, "canvas");
        nativeSrpActivity.futureScheduler.addNonUiCallback(load, new CanvasLoadCallback(nativeSrpActivity, "CanvasLoad", 1, 0, iBinder));
    }

    public void onFailure(Throwable th) {
        // A failed binder lookup is rethrown, not logged, so it surfaces as an uncaught error.
        throw new RuntimeException("Failed to obtain CanvasWorkerBinder", th);
    }
}
