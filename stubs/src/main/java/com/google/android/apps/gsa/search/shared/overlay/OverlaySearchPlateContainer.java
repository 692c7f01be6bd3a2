// Stand-in for the host's container of the overlay's search plate.
package com.google.android.apps.gsa.search.shared.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OverlaySearchPlateContainer extends FrameLayout {
    public OverlaySearchPlateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
