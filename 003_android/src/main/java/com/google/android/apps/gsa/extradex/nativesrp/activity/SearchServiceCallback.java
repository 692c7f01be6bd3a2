/*
 * First step of the canvas start-up chain: once the search service connects, it requests the
 * canvas worker binder and passes it to CanvasBinderCallback on the UI thread. A failed connection
 * is only logged, and the canvas is then never loaded.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.shared.util.common.GsaLog;
import com.google.android.apps.gsa.shared.util.concurrent.NamedFutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

class SearchServiceCallback extends NamedFutureCallback {
    final NativeSrpActivity activity;

    SearchServiceCallback(NativeSrpActivity activity, String str, int i, int i2) {
        super(str, i, i2);
        this.activity = activity;
    }

    public void onSuccess(Object obj) {
        NativeSrpActivity nativeSrpActivity = this.activity;
        ListenableFuture binderFuture = nativeSrpActivity.canvasServiceProvider.getBinder();
        nativeSrpActivity.futureScheduler.addUiCallback(binderFuture, new CanvasBinderCallback(nativeSrpActivity, "NativeSrpActivity"));
    }

    public void onFailure(Throwable th) {
        GsaLog.error("NativeSrpActivity", "Failed to connect to SearchService", new Object[]{th});
    }
}
