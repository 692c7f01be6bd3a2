// Stand-in for the producers library's monitoring module (obfuscated name): builds the monitor of
// a production component from the component and its set of monitor factories. No factory is
// installed in these graphs (the set is empty), so the monitor watches nothing.
package a.b.b.a;

public final class a_2 {
    public a.b.b.c c(d.a.a_2 componentProvider, d.a.a_2 monitorFactorySetProvider) {
        return new a.b.b.c();
    }
}
