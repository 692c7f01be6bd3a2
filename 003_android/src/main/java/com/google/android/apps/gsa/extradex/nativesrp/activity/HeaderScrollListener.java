/*
 * Forwards each logo header offset change to updateLayout, which repositions the overlay, corpus
 * bar and card padding for that offset.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.shared.ui.header.HeaderOffsetListener;

class HeaderScrollListener implements HeaderOffsetListener {
    final NativeSrpActivity activity;

    HeaderScrollListener(NativeSrpActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.apps.gsa.shared.ui.header.HeaderOffsetListener
    public final void onHeaderOffsetChanged(int offset) {
        this.activity.updateLayout(offset);
    }
}
