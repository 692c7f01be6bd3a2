package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.state.SearchPlateState;

/**
 * Hands out the SearchPlateState of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class SuggestStateProvider implements a.a.d_2<SearchPlateState> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  SuggestStateProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final SearchPlateState get() {
    // The message passed along states that this method may not return null.
    return (SearchPlateState) a.a.k.b(service.searchPlateState(),
        "Cannot return null from a non-@Nullable component method");
  }
}
