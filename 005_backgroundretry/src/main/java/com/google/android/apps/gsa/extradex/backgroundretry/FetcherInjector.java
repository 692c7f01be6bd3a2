package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheFetcher;

/**
 * Lets OfflineCacheFetcherComponent be returned from EntryPoint as an OfflineCacheFetcher.
 */
interface FetcherInjector extends OfflineCacheFetcher {
}
