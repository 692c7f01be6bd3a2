package com.google.android.libraries.componentview.components.elements;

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
 * Creates a FinalCardComponent per call, fetching each dependency from its provider on every call.
 * The component receives context, inflator, executor, L in that order.
 */
public final class CardComponentFactory implements ComponentFactory {
    private final a_2 contextProvider;
    private final a_2 executorProvider;
    private final a_2 inflatorProvider;
    private final a_2 lProvider;

    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        return new FinalCardComponent((Context) this.contextProvider.get(), component, (ComponentInflator) this.inflatorProvider.get(), (Executor) this.executorProvider.get(), (L) this.lProvider.get());
    }

    /**
     * Parameter order differs from field order. CardComponentFactory_Factory passes the providers
     * in this order.
     */
    public CardComponentFactory(a_2 contextProvider, a_2 inflatorProvider, @ExecutorType$UI a_2 executorProvider, a_2 lProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.lProvider = lProvider;
    }
}
