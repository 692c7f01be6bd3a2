package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.view.View;

/**
 * Reruns updateLayout whenever the overlay root lays out, because the margins depend on measured
 * heights.
 */
class HeaderLayoutChangeListener implements View.OnLayoutChangeListener {
    final NativeSrpActivity activity;

    HeaderLayoutChangeListener(NativeSrpActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.activity.updateLayout(this.activity.logoHeader.getHeaderOffset());
    }
}
