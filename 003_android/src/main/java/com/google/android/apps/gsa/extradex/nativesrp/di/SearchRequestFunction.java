package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.AsyncFunction;

class SearchRequestFunction implements AsyncFunction {
  final SearchRequestFuture owner;
  final a.b.b.a_2 trace;

  SearchRequestFunction(SearchRequestFuture owner, a.b.b.a_2 trace) {
    this.owner = owner;
    this.trace = trace;
  }

  public final ListenableFuture<c.a.ai> apply(Object obj) {
    return openChannel((List) obj);
  }

  /**
   * Reads the list in the order SearchRequestFuture built it. Both the domain and integer setting
   * 1261 come from the properties at index 1, the headers from index 3 and the certificate from
   * index 2.
   */
  public final ListenableFuture<c.a.ai> openChannel(List<Object> list) {
    this.trace.aqC();
    try {
      return ((HttpExecutor) list.get(0))
          .createChannel(
              ((SearchDomainProperties) list.get(1)).getSearchDomain(),
              ((SearchDomainProperties) list.get(1)).config.getInteger(1261),
              (c.a.ak) list.get(3),
              (String) ((Optional) list.get(2)).orNull());
    } finally {
      this.trace.aqD();
    }
  }
}
