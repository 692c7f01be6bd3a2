// Stand-in for the injection library's DoubleCheck (obfuscated name): a provider that asks its
// delegate once.
package a.a;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class l {
    private l() {
    }

    public static <T> d.a.a_2<T> a(d.a.a_2<T> delegate) {
        Provider<T> once = DoubleCheck.provider(delegate);
        return once::get;
    }
}
