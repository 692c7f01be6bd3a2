// Stand-in for the injection library's Factory (obfuscated name): a provider the generated code writes.
package a.a;

public interface d_2<T> extends d.a.a_2<T> {
}
