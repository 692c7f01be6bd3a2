// Stand-in for the injection library's Provider, under its hand-renamed name: get() hands out a value.
package deps.supply;

public interface ValueProvider<T> {
    T get();
}
