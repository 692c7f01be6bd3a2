// Stand-in for the injection library's factory (dagger.internal.Factory), under its obfuscated name.
package a.a;

public interface d_2<T> extends d.a.a_2<T> {
}
