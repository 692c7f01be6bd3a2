package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.inject.annotations.ExecutorType$UI;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import d.a.a_2;

import java.util.concurrent.Executor;

/**
 * Creates a FinalLinearLayoutComponent for each proto. The executor provider is the one marked as
 * the UI executor. All four values are fetched again on every create call.
 */
public final class LinearLayoutComponentFactory implements ComponentFactory {
    private final a_2 contextProvider;
    private final a_2 executorProvider;
    private final a_2 inflatorProvider;
    private final a_2 loggerProvider;

    /**
     * The inflator comes before the executor. Since every provider has the type a_2, swapping them
     * would still compile.
     */
    public LinearLayoutComponentFactory(a_2 contextProvider, a_2 inflatorProvider, @ExecutorType$UI a_2 executorProvider, a_2 loggerProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        return new FinalLinearLayoutComponent((Context) this.contextProvider.get(), component, (ComponentInflator) this.inflatorProvider.get(), (Executor) this.executorProvider.get(), (L) this.loggerProvider.get());
    }
}
