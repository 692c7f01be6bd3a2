// Stand-in for the host's controller of the canvas on the results page: the query it shows, and
// the events it sends to the client.
package com.google.android.apps.gsa.search.core.nativesrpui.canvas;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class CanvasController {
    public Parcelable canvasQuery;

    public void onFirstResult() {
    }

    public abstract void sendEvent(int event, Bundle params);
}
