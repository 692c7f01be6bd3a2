// Stand-in for the producers library's AbstractProducer: computes its future once, on first ask,
// with a monitor from the component's monitor factory.
package a.b.a;

import com.google.common.util.concurrent.ListenableFuture;

import inject.produce.monitor.StepMonitorFactory;

public abstract class a_2<T> implements a.b.d_2<T> {
    private final d.a.a_2 monitorProvider;
    private final a.b.b.b token;
    private ListenableFuture<T> future;

    protected a_2(d.a.a_2 monitorProvider, a.b.b.b token) {
        this.monitorProvider = monitorProvider;
        this.token = token;
    }

    protected abstract ListenableFuture<T> a(a.b.b.a_2 monitor);

    @Override
    public synchronized ListenableFuture<T> ib() {
        if (future == null) {
            future = a(((StepMonitorFactory) monitorProvider.get()).monitorFor(token));
        }
        return future;
    }
}
