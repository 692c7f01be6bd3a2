// Stand-in for the injection library's provider (javax.inject.Provider), under its obfuscated name.
package d.a;

public interface a_2<T> extends provide.api.ValueSource<T> {
    T get();
}
