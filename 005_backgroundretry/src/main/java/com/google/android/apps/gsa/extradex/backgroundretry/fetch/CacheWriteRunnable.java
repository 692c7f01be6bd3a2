/*
 * Inserts prepared content values into OfflineCacheProvider and turns a failed insert into an
 * exception.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.android.apps.gsa.extradex.backgroundretry.cache.OfflineCacheProvider;

final class CacheWriteRunnable implements Runnable {
		final Context context;
		final ContentValues values;

		CacheWriteRunnable(Context context, ContentValues values) {
			this.context = context;
			this.values = values;
		}

		@Override
		public void run() {
			Uri uri = context.getContentResolver()
					.insert(OfflineCacheProvider.CONTENT_URI, values);
			// Null or Uri.EMPTY means the blob was not stored.
			if (uri == null || uri == Uri.EMPTY) {
				throw new RuntimeException("Couldn't write SearchResult to cache.");
			}
		}
	}
