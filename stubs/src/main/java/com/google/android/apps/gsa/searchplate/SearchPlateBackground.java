// Stand-in for the host's search plate background: a solid colour, darker when expanded.
package com.google.android.apps.gsa.searchplate;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

public class SearchPlateBackground extends ColorDrawable {
    public int mode;
    public boolean expanded;

    public SearchPlateBackground(Resources resources) {
        super(0xFFE8F0FE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setColor(expanded ? 0xFFC6DAFC : 0xFFE8F0FE);
    }
}
