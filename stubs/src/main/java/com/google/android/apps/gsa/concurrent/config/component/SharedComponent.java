// Stand-in for the host's shared component of the task graphs: the producer engine, the monitor
// source and the UI config (the runner and renderer the graphs hand their work to).
package com.google.android.apps.gsa.concurrent.config.component;

public class SharedComponent {
    public Object producerEngine;
    public Object monitorSource;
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
