package com.google.android.apps.gsa.extradex.nativesrp.di;

import dagger.producers.monitoring.internal.MonitorCache;

/**
 * Holds the MonitorCache that RequestProvider uses to create its ProductionComponentMonitor.
 */
public final class RequestModule {
  final MonitorCache factory = new MonitorCache();

  public RequestModule() {
    super();
  }
}
