// Stand-in for the injection library's provider (javax.inject.Provider), under a renamed name.
package provide.api;

public interface ValueSource<T> {
    T get();
}
