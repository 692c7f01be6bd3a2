/*
 * Hands out the VelourHost of the SearchServiceComponent, copied from module.service at
 * construction. NativeSrpComponentImpl passes this provider to NativeSrpContextInjector.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.shared.velour.VelourHost;

class VelourHostProvider implements a.a.d_2<VelourHost> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  VelourHostProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final VelourHost get() {
    // Calls service.velourHost() on every get(); nothing is cached here.
    return (VelourHost) a.a.k.b(service.velourHost(),
        "Cannot return null from a non-@Nullable component method");
  }
}
