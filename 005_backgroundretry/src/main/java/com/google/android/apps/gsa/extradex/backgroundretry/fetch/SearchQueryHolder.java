/*
 * Wraps one Query, fixed at construction, in a holder object.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.android.apps.gsa.shared.search.Query;

/**
 * Holds a search query.
 */
public class SearchQueryHolder {

  private final Query query;
  
  public SearchQueryHolder(Query query) {
    this.query = query;
  }
}
