package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.state.InputState;

/**
 * Hands out the InputState of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class InputStateProvider implements a.a.d_2<InputState> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  InputStateProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final InputState get() {
    // The message passed along states that this method may not return null.
    return (InputState) a.a.k.b(service.inputState(),
        "Cannot return null from a non-@Nullable component method");
  }
}
