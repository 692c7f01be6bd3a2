// Stand-in for the producers library's AbstractProducer: computes its future once, on first ask,
// with a monitor from the component's monitor. It is also the obfuscated producer a.b.d_2, so it can
// stand in the native results graph's fields of that type.
package dagger.producers.internal;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;

import javax.inject.Provider;

public abstract class AbstractProducer<T> implements a.b.d_2<T> {
    private final Provider<ProductionComponentMonitor> monitorProvider;
    private final ProducerToken token;
    private ListenableFuture<T> future;

    protected AbstractProducer(Provider<ProductionComponentMonitor> monitorProvider, ProducerToken token) {
        this.monitorProvider = monitorProvider;
        this.token = token;
    }

    protected abstract ListenableFuture<T> compute(ProducerMonitor monitor);

    @Override
    public final synchronized ListenableFuture<T> get() {
        if (future == null) {
            future = compute(monitorProvider.get().producerMonitorFor(token));
        }
        return future;
    }
}
