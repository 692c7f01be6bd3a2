package com.google.android.libraries.componentview.components.base;

import a.a.d_2;

import d.a.a_2;

public final class ImageButtonComponentFactory_Factory implements d_2 {
    private a_2 contextProvider;
    private a_2 loggerProvider;
    private a_2 deferredImageHelperProvider;

    public ImageButtonComponentFactory_Factory(a_2 contextProvider, a_2 deferredImageHelperProvider, a_2 loggerProvider) {
        this.contextProvider = contextProvider;
        this.deferredImageHelperProvider = deferredImageHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow the constructor order (context, image helper, logger), not the
        // field order.
        return new ImageButtonComponentFactory(this.contextProvider, this.deferredImageHelperProvider, this.loggerProvider);
    }
}
