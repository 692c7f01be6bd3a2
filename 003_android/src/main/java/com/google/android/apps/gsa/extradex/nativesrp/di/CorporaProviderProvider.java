package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.corpora.provider.CorporaProvider;
import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;

/**
 * Hands out the CorporaProvider of the module's SearchServiceComponent, which is captured once when
 * this provider is built.
 */
class CorporaProviderProvider implements a.a.d_2<CorporaProvider> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  CorporaProviderProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final CorporaProvider get() {
    // The message passed along states that this method may not return null.
    return (CorporaProvider) a.a.k.b(service.corporaProvider(),
        "Cannot return null from a non-@Nullable component method");
  }
}
