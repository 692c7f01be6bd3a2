// Stand-in for the obfuscated injection library's lazy: the provider is asked once, on first use.
package a.a;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import dagger.Lazy;

import javax.inject.Provider;

public final class c {
    private c() {
    }

    public static <T> Lazy<T> d(Provider<T> provider) {
        Supplier<T> value = Suppliers.memoize(provider::get);
        return value::get;
    }
}
