// Stand-in for the injection library's obfuscated provider: hands out the instance it stands for.
package a;

public interface a_2 {
    Object get();
}
