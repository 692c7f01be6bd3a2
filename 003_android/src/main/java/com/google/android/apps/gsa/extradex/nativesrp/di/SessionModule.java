package com.google.android.apps.gsa.extradex.nativesrp.di;

import dagger.producers.monitoring.internal.MonitorCache;

/**
 * Holds the MonitorCache that SessionProvider uses to create its ProductionComponentMonitor.
 */
public final class SessionModule {
  final MonitorCache factory = new MonitorCache();

  public SessionModule() {
    super();
  }
}
