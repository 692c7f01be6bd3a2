// Stand-in for the producers library's Producers (obfuscated name): f() turns a provider into a
// producer whose future holds the provided value, or its failure.
package a.b.a;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class b {
    private b() {
    }

    public static <T> a.b.d_2<T> f(d.a.a_2<T> provider) {
        return new a.b.d_2<T>() {
            private ListenableFuture<T> instance;

            @Override
            public synchronized ListenableFuture<T> ib() {
                if (instance == null) {
                    try {
                        instance = Futures.immediateFuture(provider.get());
                    } catch (RuntimeException e) {
                        instance = Futures.immediateFailedFuture(e);
                    }
                }
                return instance;
            }
        };
    }
}
