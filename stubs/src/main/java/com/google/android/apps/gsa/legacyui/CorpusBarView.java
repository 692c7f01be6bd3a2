// Stand-in for the host's corpus bar view: the bar with its parent container.
package com.google.android.apps.gsa.legacyui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.apps.gsa.legacyui.widget.CorpusBar;

public class CorpusBarView extends CorpusBar {
    public View parentContainer;

    public CorpusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
