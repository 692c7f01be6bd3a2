// Stand-in for the producers library's ProductionComponentMonitor (obfuscated name): the same type
// as the renamed StepMonitorFactory, which hands each producer its monitor.
package a.b.b;

import inject.produce.monitor.StepMonitorFactory;

import java.util.Collection;

public class c extends StepMonitorFactory {
    public c(Collection<?> factories) {
        super(factories);
    }
}
