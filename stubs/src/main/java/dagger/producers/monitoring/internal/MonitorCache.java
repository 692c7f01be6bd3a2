// Stand-in for the producers library's MonitorCache: builds the monitor of a production component
// from the component and its set of monitor factories.
package dagger.producers.monitoring.internal;

import dagger.producers.monitoring.ProductionComponentMonitor;

import java.util.Collection;

import javax.inject.Provider;

public final class MonitorCache {
    public ProductionComponentMonitor monitor(Provider<?> componentProvider, Provider<?> monitorFactorySetProvider) {
        return new ProductionComponentMonitor((Collection<?>) monitorFactorySetProvider.get());
    }
}
