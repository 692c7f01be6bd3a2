// Stand-in for the injection library's DoubleCheck.lazy: asks the source once, on first get.
package inject.internal;

import inject.ConfigProvider;
import provide.api.ValueSource;

public final class LazyProviders {
    private LazyProviders() {
    }

    public static <T> ConfigProvider<T> lazy(ValueSource<T> source) {
        d.a.a_2<T> once = a.a.l.a(source::get);
        return once::get;
    }
}
