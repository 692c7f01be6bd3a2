/*
 * Hands out the Executor from executorSource as a Dagger Factory. Each get() asks the source again
 * and throws NullPointerException instead of returning null.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class BackgroundExecutorProvider implements Factory {
  private final Provider executorSource;

  @Override
  public final Object get() {
    Executor executor = (Executor) this.executorSource.get();
    return Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public BackgroundExecutorProvider(Provider executorSource) {
    this.executorSource = executorSource;
  }
}
