package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;

/**
 * Hands out the NativeSrpUiState of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class HistoryStateProvider implements a.a.d_2<NativeSrpUiState> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  HistoryStateProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final NativeSrpUiState get() {
    // The message passed along states that this method may not return null.
    return (NativeSrpUiState) a.a.k.b(service.nativeSrpUiState(),
        "Cannot return null from a non-@Nullable component method");
  }
}
