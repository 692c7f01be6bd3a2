package com.google.android.apps.gsa.extradex.nativesrp.activity;

/**
 * Gives callers access to the owning NativeSrpActivity.
 */
public interface SrpHost {
    NativeSrpActivity getSrpHost();
}
