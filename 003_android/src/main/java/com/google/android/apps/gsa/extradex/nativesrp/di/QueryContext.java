/*
 * Holds a Query and its SessionState together. Both fields are final and package-private, and the
 * constructor sets them once.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.state.SessionState;
import com.google.android.apps.gsa.shared.search.Query;

public class QueryContext {
  final Query query;
  final SessionState sessionState;

  public QueryContext(Query query, SessionState sessionState) {
    this.query = query;
    this.sessionState = sessionState;
  }
}
