/*
 * Extends HorizontalScrollView and hooks onScrollChanged, so the base class handles each scroll
 * first and the callback, when one is set, hears of it afterwards.
 */
package com.google.android.libraries.componentview.components.elements.views;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * A horizontally scrolling row that reports each new scroll position to its callback.
 */
public class CarouselView extends HorizontalScrollView {
    public OnScrollCallback onScrollCallback;

    public CarouselView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, scrolls are handled only by the base class.
        if (this.onScrollCallback != null) {
            // Only l, the new horizontal offset, is passed on; t, oldl and oldt are dropped.
            this.onScrollCallback.onScrolled(l);
        }
    }

    public interface OnScrollCallback {
        void onScrolled(int scrollX);
    }
}
