// Stand-in for the host's container of the results-page views: refresh empties it, reload shows it.
package com.google.android.apps.gsa.search.core.nativesrpui.api;

import com.google.android.apps.gsa.search.core.nativesrpui.canvas.CanvasController;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ViewContainer extends CanvasController {
    public abstract void refresh();

    public abstract ListenableFuture reload();
}
