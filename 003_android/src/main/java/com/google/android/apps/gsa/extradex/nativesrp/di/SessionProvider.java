package com.google.android.apps.gsa.extradex.nativesrp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.producers.monitoring.ProductionComponentMonitor;
import javax.inject.Provider;

/**
 * Each get() calls MonitorCache.monitor anew with the two sources in the order given to the
 * constructor. Calls do not share the monitor they create.
 */
public final class SessionProvider implements Factory {
  private final SessionModule module;

  @Override
  public final Object get() {
    SessionModule sessionModule = this.module;
    Provider firstSource = this.firstProvider;
    Provider secondSource = this.secondProvider;
    
    // The source order matters: first, then second, matching the constructor arguments.
    ProductionComponentMonitor monitor = sessionModule.factory.monitor(firstSource, secondSource);
    return Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public SessionProvider(SessionModule module, Provider first, Provider second) {
    this.module = module;
    this.firstProvider = first;
    this.secondProvider = second;
  }

  private final Provider firstProvider;
  private final Provider secondProvider;
}
