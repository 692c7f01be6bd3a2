// Stand-in for the producers library's Producer, under its hand-renamed name: load() gives the
// future of the value.
package async.graph;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSource<T> {
    ListenableFuture<T> load();
}
