package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.service.ClientHolder;

/**
 * Hands out the ClientHolder, which goes both to NativeSrpContextFactory and to the
 * worker factory. The service component is captured at construction.
 */
class ClientHolderProvider implements a.a.d_2<ClientHolder> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  ClientHolderProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final ClientHolder get() {
    // The message passed along states that this method may not return null.
    return (ClientHolder) a.a.k.b(service.clientHolder(),
        "Cannot return null from a non-@Nullable component method");
  }
}
