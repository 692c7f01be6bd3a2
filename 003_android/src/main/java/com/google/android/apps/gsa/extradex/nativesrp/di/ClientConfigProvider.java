package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.libraries.config.ClientConfig;

/**
 * Hands out the ClientConfig of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class ClientConfigProvider implements a.a.d_2<ClientConfig> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  ClientConfigProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final ClientConfig get() {
    // The message passed along states that this method may not return null.
    return (ClientConfig) a.a.k.b(service.clientConfig(),
        "Cannot return null from a non-@Nullable component method");
  }
}
