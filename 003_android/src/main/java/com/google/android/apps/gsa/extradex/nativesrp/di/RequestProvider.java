package com.google.android.apps.gsa.extradex.nativesrp.di;

import inject.internal.Factory;
import inject.internal.NullChecks;
import inject.produce.monitor.StepMonitorFactory;
import provide.api.ValueSource;

/**
 * Each get() calls createFactory anew with the two sources in constructor order. The result is
 * passed through NullChecks.checkNotNull.
 */
public final class RequestProvider implements Factory {
  private final RequestModule module;

  @Override
  public final Object get() {
    RequestModule requestModule = this.module;
    ValueSource firstSource = this.firstProvider;
    ValueSource secondSource = this.secondProvider;
    
    StepMonitorFactory request = requestModule.factory.createFactory(firstSource, secondSource);
    return (StepMonitorFactory) NullChecks.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
  }

  public RequestProvider(RequestModule module,
                         ValueSource first, ValueSource second) {
    this.module = module;
    this.firstProvider = first;
    this.secondProvider = second;
  }

  private final ValueSource firstProvider;
  private final ValueSource secondProvider;
}
