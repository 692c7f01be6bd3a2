package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.state.ServiceState;

/**
 * Hands out the ServiceState of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class ServiceStateProvider implements a.a.d_2<ServiceState> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  ServiceStateProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final ServiceState get() {
    // The message passed along states that this method may not return null.
    return (ServiceState) a.a.k.b(service.serviceState(),
        "Cannot return null from a non-@Nullable component method");
  }
}
