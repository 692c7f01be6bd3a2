// Stand-in for the injection library's lazily computed value.
package dagger;

public interface Lazy<T> {
    T get();
}
