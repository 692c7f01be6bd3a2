package com.google.android.apps.gsa.extradex.nativesrp.di;

import inject.produce.monitor.module.MonitorModule;

/**
 * Holds the MonitorModule that SessionProvider uses to create its StepMonitorFactory.
 */
public final class SessionModule {
  final MonitorModule factory = new MonitorModule();

  public SessionModule() {
    super();
  }
}
