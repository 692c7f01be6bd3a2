/*
 * Callback told when the corpus bar switches between shown and hidden.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

public interface CorpusBarVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
