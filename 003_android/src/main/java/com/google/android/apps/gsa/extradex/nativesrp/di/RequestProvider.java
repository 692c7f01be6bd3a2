/*
 * Exposes a ProductionComponentMonitor, built by the MonitorCache in a RequestModule, as a Dagger
 * Factory using two providers fixed at construction.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.producers.monitoring.ProductionComponentMonitor;
import javax.inject.Provider;

/**
 * Each get() calls MonitorCache.monitor anew with the two sources in constructor order. The result
 * is passed through Preconditions.checkNotNull.
 */
public final class RequestProvider implements Factory {
  /**
   * Every RequestProvider given the same module calls into that module's single MonitorCache,
   * which was created along with the module.
   */
  private final RequestModule module;

  @Override
  public final Object get() {
    RequestModule requestModule = this.module;
    Provider firstSource = this.firstProvider;
    Provider secondSource = this.secondProvider;
    
    ProductionComponentMonitor monitor = requestModule.factory.monitor(firstSource, secondSource);
    return Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
  }

  public RequestProvider(RequestModule module,
                         Provider first, Provider second) {
    this.module = module;
    this.firstProvider = first;
    this.secondProvider = second;
  }

  /**
   * Both providers are passed to monitor by position, so swapping them at construction swaps their
   * roles.
   */
  private final Provider firstProvider;
  private final Provider secondProvider;
}
