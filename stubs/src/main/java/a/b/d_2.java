// Stand-in for the producers library's Producer, under its obfuscated name.
package a.b;

import com.google.common.util.concurrent.ListenableFuture;

public interface d_2<T> extends inject.produce.ValueProducer<T>, async.graph.FutureSource<T> {
    ListenableFuture<T> ib();

    @Override
    default ListenableFuture<T> produce() {
        return ib();
    }

    @Override
    default ListenableFuture<T> load() {
        return ib();
    }
}
