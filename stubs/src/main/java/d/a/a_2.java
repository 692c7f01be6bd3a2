// Stand-in for the injection library's provider (obfuscated name): get() hands out a value.
package d.a;

public interface a_2<T> extends provide.api.ValueSource<T> {
    T get();
}
