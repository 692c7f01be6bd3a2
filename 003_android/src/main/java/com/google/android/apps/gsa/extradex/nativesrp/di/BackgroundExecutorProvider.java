package com.google.android.apps.gsa.extradex.nativesrp.di;

import inject.internal.Factory;
import inject.internal.NullChecks;
import provide.api.ValueSource;

import java.util.concurrent.Executor;

/**
 * Reads the source on every get(). A value that is not an Executor fails the cast before the null
 * check.
 */
public final class BackgroundExecutorProvider implements Factory {
  private final ValueSource executorSource;

  @Override
  public final Object get() {
    Executor executor = (Executor) this.executorSource.get();
    return (Executor) NullChecks.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public BackgroundExecutorProvider(ValueSource executorSource) {
    this.executorSource = executorSource;
  }
}
