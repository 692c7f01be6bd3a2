// Stand-in for the injection library's factory (obfuscated name): a provider that builds its value.
package a.a;

public interface d_2<T> extends dagger.internal.Factory<T> {
}
