// Stand-in for the producers library's Producer, under its obfuscated name: ib() is get().
package a.b;

import com.google.common.util.concurrent.ListenableFuture;

public interface d_2<T> extends dagger.producers.Producer<T>, inject.produce.ValueProducer<T> {
    default ListenableFuture<T> ib() {
        return get();
    }

    @Override
    default ListenableFuture<T> produce() {
        return get();
    }
}
