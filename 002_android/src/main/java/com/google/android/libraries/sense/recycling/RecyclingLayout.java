/*
 * A FrameLayout carrying a public map in which setOverlayRects keeps its box views keyed by
 * RotatedRect for reuse across calls.
 */
package com.google.android.libraries.sense.recycling;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class RecyclingLayout extends FrameLayout {
    public final Map cachedViews = new ArrayMap();

    public RecyclingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
