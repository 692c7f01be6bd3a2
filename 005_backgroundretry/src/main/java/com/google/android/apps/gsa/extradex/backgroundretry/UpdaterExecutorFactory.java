package com.google.android.apps.gsa.extradex.backgroundretry;

import java.util.concurrent.Executor;

public final class UpdaterExecutorFactory implements a.a.d_2 {
    private final d.a.a_2 executorProvider;

    /**
     * Reads the wrapped provider on every call, so the result follows whatever executor that
     * provider holds.
     */
    @Override
    public final Object get() {
        return (Executor) a.a.k.b((Executor) this.executorProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public UpdaterExecutorFactory(d.a.a_2 executorProvider) {
        this.executorProvider = executorProvider;
    }
}
