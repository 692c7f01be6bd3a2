// Stand-in for the producers library's Producer (obfuscated name). It is the same type as the
// hand-renamed async.graph.FutureSource: load() is ib().
package a.b;

import async.graph.FutureSource;

import com.google.common.util.concurrent.ListenableFuture;

public interface d_2<T> extends FutureSource<T> {
    ListenableFuture<T> ib();

    @Override
    default ListenableFuture<T> load() {
        return ib();
    }
}
