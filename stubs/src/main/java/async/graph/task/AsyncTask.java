// Stand-in for the producers library's AbstractProducer, under its hand-renamed name: the same
// type as a.b.a.a_2, whose compute step it names execute(Tracer). Its monitor provider is a
// d.a.a_2, which the graphs hand it as a ValueProvider.
package async.graph.task;

import async.graph.trace.Tracer;

import com.google.common.util.concurrent.ListenableFuture;

import deps.supply.ValueProvider;

public abstract class AsyncTask<T> extends a.b.a.a_2<T> {
    protected AsyncTask(ValueProvider monitorProvider, a.b.b.b token) {
        super((d.a.a_2) monitorProvider, token);
    }

    protected abstract ListenableFuture<T> execute(Tracer tracer);

    @Override
    protected final ListenableFuture<T> a(a.b.b.a_2 monitor) {
        return execute(monitor);
    }
}
