// Stand-in for the producers library's Producers helpers.
package dagger.producers.internal;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.internal.DoubleCheck;
import dagger.producers.Produced;
import dagger.producers.Producer;

import javax.inject.Provider;

public final class Producers {
    private Producers() {
    }

    /** A producer of the provider's value, asked once. */
    public static <T> Producer<T> producerFromProvider(Provider<T> provider) {
        Provider<ListenableFuture<T>> once = DoubleCheck.provider(() -> Futures.immediateFuture(provider.get()));
        return once::get;
    }

    /** The future's outcome, success or failure, as a successful Produced. */
    public static <T> ListenableFuture<Produced<T>> createFutureProduced(ListenableFuture<T> future) {
        return Futures.catching(Futures.transform(future, Produced::successful, MoreExecutors.directExecutor()),
                Throwable.class, Produced::failed, MoreExecutors.directExecutor());
    }
}
