// Stand-in for the producers library's Producer, under a renamed name.
package inject.produce;

import com.google.common.util.concurrent.ListenableFuture;

public interface ValueProducer<T> {
    ListenableFuture<T> produce();
}
