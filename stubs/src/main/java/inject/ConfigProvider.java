// Stand-in for the injection library's Lazy (dagger.Lazy), under a renamed name.
package inject;

public interface ConfigProvider<T> {
    T get();
}
