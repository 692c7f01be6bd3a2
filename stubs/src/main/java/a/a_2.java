// Stand-in for the injection library's lazy value (obfuscated name): get() hands out the value.
package a;

public interface a_2<T> {
    T get();
}
