/*
 * Re-runs the activity's layout whenever the overlay root view is laid out, using the logo
 * header's current offset, so margins and card padding follow size changes.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.view.View;

class HeaderLayoutChangeListener implements View.OnLayoutChangeListener {
    final NativeSrpActivity activity;

    HeaderLayoutChangeListener(NativeSrpActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.activity.updateLayout(this.activity.logoHeader.getHeaderOffset());
    }
}
