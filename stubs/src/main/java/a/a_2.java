// Stand-in for the injection library's provider, under its obfuscated name: it hands out a value.
package a;

public interface a_2 {
    Object get();
}
