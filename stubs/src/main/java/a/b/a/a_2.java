// Stand-in for the producers library's AbstractProducer (obfuscated name): ib() asks the component
// monitor for this producer's monitor, computes the future once and hands the same one to every
// consumer.
package a.b.a;

import com.google.common.util.concurrent.ListenableFuture;

import deps.supply.ValueProvider;

public abstract class a_2<T> implements a.b.d_2<T> {
    private final ValueProvider monitorProvider;
    private final a.b.b.b token;
    private ListenableFuture<T> instance;

    protected a_2(ValueProvider monitorProvider, a.b.b.b token) {
        this.monitorProvider = monitorProvider;
        this.token = token;
    }

    protected abstract ListenableFuture<T> a(a.b.b.a_2 monitor);

    @Override
    public final synchronized ListenableFuture<T> ib() {
        if (instance == null) {
            instance = a(((a.b.b.c) monitorProvider.get()).a(token));
        }
        return instance;
    }
}
