package com.google.android.libraries.componentview.components.base;

import a.a.d_2;

import d.a.a_2;

public final class LinearLayoutComponentFactory_Factory implements d_2 {
    private a_2 contextProvider;
    private a_2 executorProvider;
    private a_2 loggerProvider;
    private a_2 inflatorProvider;

    public LinearLayoutComponentFactory_Factory(a_2 contextProvider, a_2 inflatorProvider, a_2 executorProvider, a_2 loggerProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // The argument order follows the constructor (context, inflator, executor, logger), not
        // the field order.
        return new LinearLayoutComponentFactory(this.contextProvider, this.inflatorProvider, this.executorProvider, this.loggerProvider);
    }
}
