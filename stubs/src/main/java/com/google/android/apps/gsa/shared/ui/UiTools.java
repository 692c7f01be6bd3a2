// Stand-in for the host's UI tools, loaded from their own dex: a material progress bar.
package com.google.android.apps.gsa.shared.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.apps.gsa.searchplate.api.ProgressBarController;

public class UiTools {
    public static final String DEX_DESCRIPTOR = "uitools";

    public ProgressBarController getMaterialProgressBarController(Context context, double progress) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setProgress((int) (progress * 100));
        bar.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
        return () -> bar;
    }
}
