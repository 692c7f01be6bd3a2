package com.google.android.apps.gsa.extradex.nativesrp.di;

import inject.produce.monitor.module.MonitorModule;

/**
 * Holds the MonitorModule that RequestProvider uses to create its StepMonitorFactory.
 */
public final class RequestModule {
  final MonitorModule factory = new MonitorModule();

  public RequestModule() {
    super();
  }
}
