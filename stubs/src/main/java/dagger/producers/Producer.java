// Stand-in for the producers library's Producer: get() gives the future of the value.
package dagger.producers;

import com.google.common.util.concurrent.ListenableFuture;

public interface Producer<T> {
    ListenableFuture<T> get();
}
