// Stand-in for the producers library's ProductionComponentMonitor: hands each producer a monitor and
// keeps them, with the monitor factories of the component's set.
package dagger.producers.monitoring;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProductionComponentMonitor {
    public final Collection<?> factories;
    public final List<ProducerMonitor> monitors = new ArrayList<>();

    public ProductionComponentMonitor(Collection<?> factories) {
        this.factories = factories;
    }

    public synchronized ProducerMonitor producerMonitorFor(ProducerToken token) {
        ProducerMonitor monitor = new ProducerMonitor();
        monitors.add(monitor);
        return monitor;
    }
}
