/*
 * Serializes a query, its web page and its search result into one byte blob and returns it in a
 * ByteArrayHolder.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.search.shared.api.WebPage;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.ByteArrayHolder;

import java.util.concurrent.Callable;

final class ToBlobCallable implements Callable<ByteArrayHolder> {
		final Query query;
		final WebPage webPage;
		final SearchResult searchResult;

		ToBlobCallable(Query query, WebPage webPage, SearchResult searchResult) {
			this.query = query;
			this.webPage = webPage;
			this.searchResult = searchResult;
		}

		@Override
		public ByteArrayHolder call() {
			byte[] blob = SearchResultBlobs.toBlob(query, webPage, searchResult);
			// A null from toBlob becomes a RuntimeException, so the future running this callable
			// fails instead of carrying an empty holder.
			if (blob == null) {
				throw new RuntimeException("Cannot serialize search result.");
			}
			return new ByteArrayHolder(blob);
		}
	}
