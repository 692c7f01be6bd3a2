// Stand-in for the obfuscated injection library's provider.
package a;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T> {
}
