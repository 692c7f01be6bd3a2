// Stand-in for the logo view library: an image of the logo in a state.
package com.google.android.libraries.gsa.logoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LogoView extends ImageView {
    public int logoState;

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoState(int state, boolean immediate) {
        logoState = state;
    }
}
