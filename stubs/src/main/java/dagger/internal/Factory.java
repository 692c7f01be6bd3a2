// Stand-in for the injection library's generated-factory type. It is also the obfuscated provider
// d.a.a_2, so a factory can stand in the native results graph's fields of that type.
package dagger.internal;

public interface Factory<T> extends d.a.a_2<T> {
}
