/*
 * Hands out the VelourClient of the SearchServiceComponent, copied from module.service at
 * construction. NativeSrpComponentImpl passes this provider to NativeSrpContextFactory.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.shared.velour.client.VelourClient;

class VelourClientProvider implements a.a.d_2<VelourClient> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  VelourClientProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final VelourClient get() {
    // Calls service.velourClient() on every get(); nothing is cached here.
    return (VelourClient) a.a.k.b(service.velourClient(),
        "Cannot return null from a non-@Nullable component method");
  }
}
