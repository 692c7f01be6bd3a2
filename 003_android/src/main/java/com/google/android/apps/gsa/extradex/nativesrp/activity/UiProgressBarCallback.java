/*
 * Handles the preloaded UI tools dex: it builds a material progress bar, adds it to the activity's
 * progress bar container with no bottom margin and gives its controller to the search plate.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.gsa.searchplate.api.ProgressBarController;
import com.google.android.apps.gsa.shared.ui.UiTools;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

class UiProgressBarCallback extends NamedUiFutureCallback {
    final NativeSrpActivity activity;

    UiProgressBarCallback(NativeSrpActivity activity, String str) {
        super(str);
        this.activity = activity;
    }

    public void onSuccess(Object obj) {
        UiTools uiTools = (UiTools) obj;
        // Checked again because the bar may have been added after the load began; progressBarShown
        // keeps the container to a single bar.
        if (!this.activity.progressBarShown) {
            ProgressBarController materialProgressBarController = uiTools.getMaterialProgressBarController(this.activity.getContext(), 0.0d);
            View view = materialProgressBarController.getView();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.bottomMargin = 0;
            view.setLayoutParams(marginLayoutParams);
            this.activity.progressBarContainer.addView(view);
            this.activity.searchPlate.setProgressBarController(materialProgressBarController);
            this.activity.progressBarShown = true;
        }
        // Cleared on success and on failure, so a later service event 14 can start another preload
        // while the bar is still missing.
        this.activity.preloadPending = false;
    }

    public void onFailure(Throwable th) {
        this.activity.preloadPending = false;
    }
}
