// Stand-in for the host's card grid: a plain FrameLayout.
package com.google.android.apps.gsa.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuggestionGridLayout extends FrameLayout {
    public SuggestionGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
