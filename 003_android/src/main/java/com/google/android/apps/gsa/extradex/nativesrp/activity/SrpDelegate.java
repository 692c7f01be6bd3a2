package com.google.android.apps.gsa.extradex.nativesrp.activity;

/**
 * The page's delegate as the activity component binds it.
 */
public interface SrpDelegate {
}
