// Stand-in for the producers library's AbstractProducer, under a renamed name.
package inject.produce.base;

import com.google.common.util.concurrent.ListenableFuture;

import inject.produce.monitor.StepMonitor;
import inject.produce.monitor.TokenFactory;
import provide.api.ValueSource;

public abstract class ProducerTask<T> extends a.b.a.a_2<T> {
    protected ProducerTask(ValueSource monitorProvider, TokenFactory token) {
        super(monitorProvider::get, token);
    }

    protected abstract ListenableFuture<T> run(StepMonitor monitor);

    @Override
    protected final ListenableFuture<T> a(a.b.b.a_2 monitor) {
        return run(new StepMonitor(monitor));
    }
}
