// Stand-in for the host's interface of the canvas plug-in's entry point.
package com.google.android.apps.gsa.search.shared.nativesrpui;

public interface CanvasEntryPoint {
    Canvas createCanvas(CanvasApi api);
}
