// Stand-in for the host's shared component of the task graphs: the producer engine, the monitor
// source and the UI config (the runner and renderer the graphs hand their work to).
package com.google.android.apps.gsa.concurrent.config.component;

import com.google.common.util.concurrent.MoreExecutors;

import dagger.producers.monitoring.ProductionComponentMonitor;

import java.util.Collections;

public class SharedComponent {
    public Object producerEngine = MoreExecutors.directExecutor();
    public Object monitorSource = new ProductionComponentMonitor(Collections.emptySet());
    public Object uiConfig;

    public Object producerEngine() {
        return producerEngine;
    }

    public Object monitorSource() {
        return monitorSource;
    }

    public Object uiConfig() {
        return uiConfig;
    }
}
