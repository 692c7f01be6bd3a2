package com.google.android.apps.gsa.extradex.nativesrp.activity;

/**
 * Gives callers access to the owning SrpActivity.
 */
public interface SrpHost {
    SrpActivity getSrpHost();
}
