// Stand-in for the host's search plate: a bar whose height follows its expansion; it keeps its
// logo presenter, progress bar and whether it is active.
package com.google.android.apps.gsa.searchplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.apps.gsa.searchplate.api.ProgressBarController;

public class SearchPlate extends FrameLayout {
    public float expansion;
    public LogoPresenter logoPresenter;
    public ProgressBarController progressBarController;
    public boolean active = true;

    public SearchPlate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpansion(float expansion) {
        this.expansion = expansion;
        setScaleY(0.5f + expansion / 2);
    }

    public void setLogoPresenter(LogoPresenter logoPresenter) {
        this.logoPresenter = logoPresenter;
    }

    public void setProgressBarController(ProgressBarController controller) {
        this.progressBarController = controller;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
