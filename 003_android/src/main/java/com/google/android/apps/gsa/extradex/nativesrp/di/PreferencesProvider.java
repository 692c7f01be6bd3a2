/*
 * Hands out the SharedPreferences of the SearchServiceComponent, copied from module.service at
 * construction, so a later change to module.service has no effect here.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.SharedPreferences;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;

class PreferencesProvider implements a.a.d_2<SharedPreferences> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  PreferencesProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final SharedPreferences get() {
    // Each get() calls service.sharedPreferences() again; this provider caches nothing.
    return (SharedPreferences) a.a.k.b(service.sharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }
}
