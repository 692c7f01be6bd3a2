// Stand-in for the producers library's monitoring module: builds the component's monitor factory
// from its set of monitor factories.
package inject.produce.monitor.module;

import inject.produce.monitor.StepMonitorFactory;
import provide.api.ValueSource;

import java.util.Collection;

public class MonitorModule {
    public StepMonitorFactory createFactory(ValueSource component, ValueSource factorySet) {
        return new StepMonitorFactory((Collection<?>) factorySet.get());
    }
}
