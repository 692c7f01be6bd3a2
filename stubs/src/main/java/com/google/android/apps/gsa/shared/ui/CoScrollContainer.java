// Stand-in for the host's scroll container: a ScrollView that tells its listeners the offset.
package com.google.android.apps.gsa.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class CoScrollContainer extends ScrollView {
    public final List<CoScrollListener> scrollListeners = new ArrayList<>();

    public CoScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollListener(CoScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        int maxOffset = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
        for (CoScrollListener listener : scrollListeners) {
            listener.onOffsetChanged(top, maxOffset);
        }
    }
}
