// Stand-in for the producers library's AbstractProducer, under its obfuscated name: a(monitor) is
// compute(monitor), with the monitor under its obfuscated name.
package a.b.a;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;

public abstract class a_2<T> extends AbstractProducer<T> {
    @SuppressWarnings("unchecked")
    protected a_2(d.a.a_2 monitorProvider, a.b.b.b token) {
        super(monitorProvider, token);
    }

    protected abstract ListenableFuture<T> a(a.b.b.a_2 monitor);

    @Override
    protected final ListenableFuture<T> compute(ProducerMonitor monitor) {
        return a(new a.b.b.a_2(monitor));
    }
}
