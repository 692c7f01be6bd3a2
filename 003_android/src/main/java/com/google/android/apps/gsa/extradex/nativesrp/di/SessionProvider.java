package com.google.android.apps.gsa.extradex.nativesrp.di;

import inject.internal.Factory;
import inject.internal.NullChecks;
import inject.produce.monitor.StepMonitorFactory;
import provide.api.ValueSource;

/**
 * Each get() calls createFactory anew with the two sources in the order given to the constructor.
 * Calls do not share the factory they create.
 */
public final class SessionProvider implements Factory {
  private final SessionModule module;

  @Override
  public final Object get() {
    SessionModule sessionModule = this.module;
    ValueSource firstSource = this.firstProvider;
    ValueSource secondSource = this.secondProvider;
    
    // The source order matters: first, then second, matching the constructor arguments.
    StepMonitorFactory request = sessionModule.factory.createFactory(firstSource, secondSource);
    return (StepMonitorFactory) NullChecks.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
  }

  public SessionProvider(SessionModule module, ValueSource first, ValueSource second) {
    this.module = module;
    this.firstProvider = first;
    this.secondProvider = second;
  }

  private final ValueSource firstProvider;
  private final ValueSource secondProvider;
}
