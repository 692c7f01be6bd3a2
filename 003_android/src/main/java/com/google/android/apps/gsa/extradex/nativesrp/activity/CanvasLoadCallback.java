/*
 * Final step of the canvas start-up chain: it turns the loaded plugin into the activity's canvas
 * and wires it to the search client and listeners. It then either restores cards saved across a
 * configuration change or sends service event 29 to the search service.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.os.IBinder;

import com.google.android.apps.gsa.search.shared.nativesrpui.CanvasApi;
import com.google.android.apps.gsa.search.shared.nativesrpui.CanvasApiImpl;
import com.google.android.apps.gsa.search.shared.nativesrpui.CanvasEntryPoint;
import com.google.android.apps.gsa.shared.util.common.GsaLog;
import com.google.android.apps.gsa.shared.util.concurrent.NamedFutureCallback;
import com.google.android.libraries.velour.dynloader.LoadedPlugin;

class CanvasLoadCallback extends NamedFutureCallback {
    final NativeSrpActivity activity;
    final IBinder binder;

    CanvasLoadCallback(NativeSrpActivity activity, String str, int i, int i2, IBinder iBinder) {
        super(str, i, i2);
        this.activity = activity;
        this.binder = iBinder;
    }

    @Override // com.google.android.apps.gsa.shared.util.concurrent.NamedFutureCallback
    public void onSuccess(Object obj) {
        LoadedPlugin loadedPlugin = (LoadedPlugin) obj;
        // The API handed to the plugin is built from the plugin's own context and the worker
        // binder, and is wrapped by pluginApi before createCanvas sees it.
        CanvasApiImpl canvasApiImpl = new CanvasApiImpl(loadedPlugin.pluginContext, this.binder);
        this.activity.canvas = ((CanvasEntryPoint) loadedPlugin.entryPoint).createCanvas((CanvasApi) this.activity.pluginApi.wrap(canvasApiImpl));
        this.activity.canvasCallback = new CanvasServiceCallback(this.activity, this.activity.canvas);
        this.activity.searchClient.registerCallback(this.activity.canvasCallback);
        this.activity.canvas.addListener(new SrpContainerCallbacks(this.activity));
        this.activity.canvas.addListener(this.activity.footerPresenter.canvasListener);
        // Saved cards are restored in a UI task, which then clears savedCards; without them the
        // service gets event 29 instead.
        if (this.activity.savedCards != null) {
            this.activity.futureScheduler.runUiTask(new RestoreCardsTask(this, this.activity.savedCards));
        } else {
            this.activity.searchService.sendServiceEvent(29, null);
        }
    }

    public void onFailure(Throwable th) {
        GsaLog.warn("NativeSrpActivity", "Failed to load canvas jar.", new Object[]{th});
    }
}
