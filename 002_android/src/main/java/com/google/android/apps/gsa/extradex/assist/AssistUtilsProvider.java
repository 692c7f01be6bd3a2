/*
 * Dagger factory that makes a new AssistUtils from the Context supplied by its provider on each
 * get call; OptInComponent feeds it ContextProvider.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Context;

import com.google.android.apps.gsa.assist.AssistUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssistUtilsProvider implements Factory {
    private final Provider contextProvider;

    @Override
    public final Object get() {
        // The context is fetched anew on every call rather than captured at construction.
        Context context = (Context) this.contextProvider.get();
        return (AssistUtils) Preconditions.checkNotNull(new AssistUtils(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AssistUtilsProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
