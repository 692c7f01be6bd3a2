// Stand-in for the canvas library's scroll view: it tells its listeners each scroll.
package com.google.android.libraries.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class ListenableScrollView extends ScrollView {
    public final List scrollListeners = new ArrayList();

    public ListenableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxScrollY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (Object listener : scrollListeners) {
            ((SrpResponseListener) listener).onScrollChanged(t, getMaxScrollY());
        }
    }
}
