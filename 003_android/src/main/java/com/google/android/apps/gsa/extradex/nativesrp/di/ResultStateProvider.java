package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.state.ResultState;

/**
 * Hands out the ResultState of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class ResultStateProvider implements a.a.d_2<ResultState> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  ResultStateProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final ResultState get() {
    // The message passed along states that this method may not return null.
    return (ResultState) a.a.k.b(service.resultState(),
        "Cannot return null from a non-@Nullable component method");
  }
}
