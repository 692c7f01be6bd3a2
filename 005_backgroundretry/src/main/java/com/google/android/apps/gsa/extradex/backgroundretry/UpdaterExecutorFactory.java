/*
 * Reads the executor from another provider and throws a NullPointerException if it is null. The
 * updater component wraps this in DoubleCheck, so the lookup runs once per component.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdaterExecutorFactory implements Factory {
    private final Provider executorProvider;

    @Override
    public final Object get() {
        return (Executor) Preconditions.checkNotNull((Executor) this.executorProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public UpdaterExecutorFactory(Provider executorProvider) {
        this.executorProvider = executorProvider;
    }
}
