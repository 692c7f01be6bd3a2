package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.common.base.Supplier;

/**
 * Reads the query of the overlay controller's session on each call, so callers get the current one.
 */
class AppSessionSupplier implements Supplier {
    final NativeSrpActivity activity;

    AppSessionSupplier(NativeSrpActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.common.base.Supplier
    public Object get() {
        return this.activity.overlayController.appSession.getQuery();
    }
}
