// Stand-in for the injection library's provider (obfuscated name): get() hands out a value.
package d.a;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T> {
    T get();
}
