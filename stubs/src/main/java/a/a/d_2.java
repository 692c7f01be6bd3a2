// Stand-in for the injection library's factory (obfuscated name): a provider that builds its value.
package a.a;

import d.a.a_2;

public interface d_2<T> extends a_2<T>, dagger.internal.Factory<T> {
}
