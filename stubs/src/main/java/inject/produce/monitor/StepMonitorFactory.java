// Stand-in for the producers library's ProductionComponentMonitor: hands each step a monitor and
// keeps them, with the monitor factories of the component's set.
package inject.produce.monitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StepMonitorFactory {
    public final Collection<?> factories;
    public final List<a.b.b.a_2> monitors = new ArrayList<>();

    public StepMonitorFactory(Collection<?> factories) {
        this.factories = factories;
    }

    public synchronized a.b.b.a_2 monitorFor(a.b.b.b token) {
        a.b.b.a_2 monitor = new a.b.b.a_2();
        monitors.add(monitor);
        return monitor;
    }
}
