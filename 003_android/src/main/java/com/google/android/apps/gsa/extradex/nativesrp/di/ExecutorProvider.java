package com.google.android.apps.gsa.extradex.nativesrp.di;

import inject.internal.Factory;
import inject.internal.NullChecks;
import provide.api.ValueSource;

import java.util.concurrent.Executor;

/**
 * Reads the source on every get(), so it returns whatever executor the source supplies at that
 * moment. A non-Executor value fails the cast.
 */
public final class ExecutorProvider implements Factory {
  private final ValueSource executorSource;

  @Override
  public final Object get() {
    Executor executor = (Executor) this.executorSource.get();
    return (Executor) NullChecks.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public ExecutorProvider(ValueSource executorSource) {
    this.executorSource = executorSource;
  }
}
