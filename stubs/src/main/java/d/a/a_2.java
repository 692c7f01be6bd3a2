// Stand-in for the injection library's provider (obfuscated name): get() hands out a value.
// It is also the renamed ValueSource and ValueProvider, so a graph can hand it under any of them.
package d.a;

public interface a_2<T> extends provide.api.ValueSource<T>, deps.supply.ValueProvider<T> {
    T get();
}
