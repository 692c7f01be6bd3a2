/*
 * Holds the MonitorCache that UpdaterBindingFactory asks for monitors.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import dagger.producers.monitoring.internal.MonitorCache;

public final class UpdaterModule {
    final MonitorCache factory = new MonitorCache();
}
