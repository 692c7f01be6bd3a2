// Stand-in for the host's spacer view above the assist cards: tells its listener its new height.
package com.google.android.apps.gsa.assist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AssistSpacerTapTarget extends View {
    public OnSizeChangedListener onSizeChangedListener;

    public AssistSpacerTapTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSpacerSizeChanged(height);
        }
    }

    public interface OnSizeChangedListener {
        void onSpacerSizeChanged(int height);
    }
}
