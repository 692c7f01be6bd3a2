/*
 * Reads the query string saved in shared preferences and, when one is present, builds a normalized
 * Query from it and starts the search service with a background-retry intent carrying that query.
 * The context and preferences come in through the constructor, and the runnable keeps no other
 * state.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;

/**
 * Sends an intent to retry the saved search query in the background.
 */
public class RetryIntentRunnable extends NamedRunnable {
  private final SharedPreferences prefs;
  private final Context mContext;

  public RetryIntentRunnable(Context context, SharedPreferences prefs) {
    super("Generate an intent to kick off a background retry", 2, 12);
    this.mContext = context;
    this.prefs = prefs;
  }

  public void run() {
	  // getString gives null when the key is absent, and TextUtils.isEmpty treats null and an
	  // empty string alike, so either case starts nothing.
	  String queryString = this.prefs.getString("background_retry_query_string", null);
	  if(!TextUtils.isEmpty(queryString)) {
		  Query query = Query.EMPTY.withQueryString(queryString, true).withFlag(true).normalize()
				.updateFlags(0L, 8796093022208L).updateFlags(137438953472L, 0L).updateFlags(17592186044416L, 0L).commit()
				.withSource("velvet", "and/gsa/notification");
         // Naming the service class makes this an explicit intent aimed at SearchService inside
         // this app.
         Intent intent = new Intent("com.google.android.search.core.action.ACTION_CACHE_BACKGROUND_RETRY")
            .setClassName(mContext, "com.google.android.apps.gsa.search.core.service.SearchService").putExtra("velvet-query", query);
	mContext.startService(intent);
  }
}
}
