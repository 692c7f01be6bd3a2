/*
 * Adapts a Provider of an Executor into a Dagger Factory. get() casts the source's value to
 * Executor and rejects null with NullPointerException, asking the source on every call.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {
  private final Provider executorSource;

  @Override
  public final Object get() {
    Executor executor = (Executor) this.executorSource.get();
    return Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public ExecutorProvider(Provider executorSource) {
    this.executorSource = executorSource;
  }
}
