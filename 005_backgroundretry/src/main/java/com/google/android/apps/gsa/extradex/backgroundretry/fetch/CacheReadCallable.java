/*
 * Fetches the cached blob through OfflineCacheProvider's content URI and wraps the first row's
 * bytes in a ByteArrayHolder.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import android.content.Context;
import android.database.Cursor;

import com.google.android.apps.gsa.extradex.backgroundretry.cache.OfflineCacheProvider;
import com.google.android.apps.gsa.shared.util.ByteArrayHolder;

import java.util.concurrent.Callable;

final class CacheReadCallable implements Callable<ByteArrayHolder> {
    final Context context;

    CacheReadCallable(Context context) {
      this.context = context;
    }

    @Override
    public ByteArrayHolder call() {
      // One column only, matching the provider's one-value rows.
      Cursor cursor = context.getContentResolver().query(OfflineCacheProvider.CONTENT_URI,
          new String[] { "search_result_blob" }, null, null, null);
      // No rows means the cache file was missing or short; a null cursor or no rows both fail the
      // future through this exception.
      if (cursor == null || cursor.getCount() == 0) {
        if (cursor != null) {
          cursor.close();
        }
        throw new RuntimeException("Couldn't read SearchResult from cache.");
      }
      cursor.moveToFirst();
      byte[] blob = cursor.getBlob(
          cursor.getColumnIndexOrThrow("search_result_blob"));
      cursor.close();
      return new ByteArrayHolder(blob);
    }
  }
