// Stand-in for the host's interface of the text-selection layer.
package com.google.android.apps.gsa.assist;

public interface SelectionLayerUi {
    void onSelectionFinished();

    boolean isCancelable();

    boolean isOverlayDismissible();
}
