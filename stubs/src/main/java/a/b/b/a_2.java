// Stand-in for the producers library's ProducerMonitor, under its obfuscated name: aqC() is
// methodStarting(), aqD() methodFinished(), handed on to the monitor it wraps.
package a.b.b;

import dagger.producers.monitoring.ProducerMonitor;

public class a_2 {
    private final ProducerMonitor monitor;

    public a_2(ProducerMonitor monitor) {
        this.monitor = monitor;
    }

    public void aqC() {
        monitor.methodStarting();
    }

    public void aqD() {
        monitor.methodFinished();
    }
}
