// Stand-in for the producers library's ProductionComponentMonitor, under a renamed name.
package inject.produce.monitor;

import dagger.producers.monitoring.ProductionComponentMonitor;

import java.util.Collection;

public class StepMonitorFactory extends ProductionComponentMonitor {
    public StepMonitorFactory(Collection<?> factories) {
        super(factories);
    }
}
