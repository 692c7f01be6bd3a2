package com.google.android.libraries.componentview.components.base;

import a.a.d_2;

import d.a.a_2;

public final class LayoutParamsComponentFactory_Factory implements d_2 {
    private a_2 contextProvider;
    private a_2 loggerProvider;
    private a_2 inflatorProvider;

    public LayoutParamsComponentFactory_Factory(a_2 contextProvider, a_2 inflatorProvider, a_2 loggerProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // Passes the providers as context, inflator, logger to match the constructor, not the
        // field order.
        return new LayoutParamsComponentFactory(this.contextProvider, this.inflatorProvider, this.loggerProvider);
    }
}
