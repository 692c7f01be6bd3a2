// Stand-in for the injection library's InstanceFactory (obfuscated name): a provider of one given
// instance.
package a.a;

import dagger.internal.InstanceFactory;

public final class e {
    private e() {
    }

    public static <T> d.a.a_2<T> cf(T instance) {
        return InstanceFactory.create(instance);
    }
}
