package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.libraries.clock.Clock;

/**
 * Hands out the Clock of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class ClockProvider implements a.a.d_2<Clock> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  ClockProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final Clock get() {
    // The message passed along states that this method may not return null.
    return (Clock) a.a.k.b(service.clock(),
        "Cannot return null from a non-@Nullable component method");
  }
}
