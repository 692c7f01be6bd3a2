package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.state.QueryState;

/**
 * Hands out the QueryState of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class QueryStateProvider implements a.a.d_2<QueryState> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  QueryStateProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final QueryState get() {
    // The message passed along states that this method may not return null.
    return (QueryState) a.a.k.b(service.queryState(),
        "Cannot return null from a non-@Nullable component method");
  }
}
