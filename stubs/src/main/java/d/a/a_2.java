// Stand-in for the injection library's provider (obfuscated name): get() hands out a value.
// It is also the renamed ValueSource, so a graph can hand it under either name.
package d.a;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T>, provide.api.ValueSource<T> {
    T get();
}
