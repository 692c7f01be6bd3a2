// Stand-in for the injection library's provider (javax.inject.Provider), under a renamed name.
package provide.api;

import javax.inject.Provider;

public interface ValueSource<T> extends Provider<T> {
    T get();
}
