package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.search.shared.api.WebPage;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.ByteArrayHolder;

import java.util.concurrent.Callable;

/**
 * Serializes a search result into a blob on whatever thread runs this callable.
 */
final class ToBlobCallable implements Callable<ByteArrayHolder> {
		final Query query;
		final WebPage uriRequest;
		final SearchResult searchSession;

		ToBlobCallable(Query query, WebPage uriRequest, SearchResult searchSession) {
			this.query = query;
			this.uriRequest = uriRequest;
			this.searchSession = searchSession;
		}

		@Override
		public ByteArrayHolder call() {
			byte[] blob = SearchResultBlobs.toBlob(query, uriRequest, searchSession);
			// Turns a null blob into an exception, so the future fails instead of holding an empty
			// array.
			if (blob == null) {
				throw new RuntimeException("Cannot serialize search result.");
			}
			return new ByteArrayHolder(blob);
		}
	}
