package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceClient;
import com.google.android.apps.gsa.shared.velour.VelourRunner;
import com.google.android.apps.gsa.shared.velour.api.VelourRegistry;

public class NativeSrpContext {
    final SearchServiceClient searchService;
    final VelourRegistry velourRegistry;
    /**
     * The constructor does not set runner; it stays null until NativeSrpContextInjector fills it.
     */
    VelourRunner runner;

    public NativeSrpContext(SearchServiceClient searchService, VelourRegistry velourRegistry) {
        this.searchService = searchService;
        this.velourRegistry = velourRegistry;
    }
}
