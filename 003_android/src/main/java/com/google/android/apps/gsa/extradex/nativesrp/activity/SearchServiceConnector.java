package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Connects the page to the search service; the future completes once connected.
 */
public interface SearchServiceConnector {
    ListenableFuture connect();
}
