package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.state.LatencyState;

/**
 * Hands out the LatencyState of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class LatencyStateProvider implements a.a.d_2<LatencyState> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  LatencyStateProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final LatencyState get() {
    // The message passed along states that this method may not return null.
    return (LatencyState) a.a.k.b(service.latencyState(),
        "Cannot return null from a non-@Nullable component method");
  }
}
