/*
 * Holds the SearchServiceComponent. Set it before building NativeSrpComponentImpl, because its
 * providers copy it.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;

public final class NativeSrpModule {

  public SearchServiceComponent service;
}
