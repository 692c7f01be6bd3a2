// Stand-in for the canvas plug-in, which is not in this repository: its entry point makes a
// ComponentCanvas.
package com.google.android.libraries.canvas;

import com.google.android.apps.gsa.search.shared.nativesrpui.Canvas;
import com.google.android.apps.gsa.search.shared.nativesrpui.CanvasApi;
import com.google.android.apps.gsa.search.shared.nativesrpui.CanvasEntryPoint;

public class CanvasPlugin implements CanvasEntryPoint {
    @Override
    public Canvas createCanvas(CanvasApi api) {
        return new ComponentCanvas(api.getContext());
    }
}
