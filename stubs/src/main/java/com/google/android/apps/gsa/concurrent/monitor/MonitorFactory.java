// Stand-in for the host's monitor factory provider: gives the producer monitors for the engine.
package com.google.android.apps.gsa.concurrent.monitor;

import dagger.producers.monitoring.ProductionComponentMonitor;

import java.util.Arrays;

public final class MonitorFactory {
    private MonitorFactory() {
    }

    public static d.a.a_2 create(a.b_2 injector, d.a.a_2 engine, d.a.a_2 source) {
        return () -> new ProductionComponentMonitor(Arrays.asList(engine.get(), source.get()));
    }
}
