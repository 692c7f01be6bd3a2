// Stand-in for the producers library's Producers helpers.
package a.b.a;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class b {
    private b() {
    }

    /** A producer of the provider's value, asked once. */
    public static <T> a.b.d_2<T> f(d.a.a_2<T> provider) {
        d.a.a_2<ListenableFuture<T>> once = a.a.l.a(() -> Futures.immediateFuture(provider.get()));
        return once::get;
    }

    /** The future's outcome, success or failure, as a successful Produced. */
    public static <T> ListenableFuture<a.b.a_2<T>> l(ListenableFuture<T> future) {
        return Futures.catching(Futures.transform(future, a.b.a_2::successful, MoreExecutors.directExecutor()),
                Throwable.class, a.b.a_2::failed, MoreExecutors.directExecutor());
    }
}
