// Stand-in for the host's logo header view: its state (1 dots, 2 logo), its visibility, and its
// offset (how far it reaches down: its height while fully shown), told to the offset listener.
package com.google.android.apps.gsa.shared.ui.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class LogoHeaderView extends FrameLayout implements LogoHeader {
    private int state;
    private int headerOffset;
    private HeaderOffsetListener headerOffsetListener;

    public LogoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state, boolean immediate) {
        this.state = state;
    }

    @Override
    public void setVisible(boolean visible, boolean immediate) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        setHeaderOffset(height);
    }

    public int getHeaderOffset() {
        return headerOffset;
    }

    public void setHeaderOffset(int offset) {
        headerOffset = offset;
        if (headerOffsetListener != null) {
            headerOffsetListener.onHeaderOffsetChanged(offset);
        }
    }

    public void setHeaderOffsetListener(HeaderOffsetListener listener) {
        headerOffsetListener = listener;
    }
}
