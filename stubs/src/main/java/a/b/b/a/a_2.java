// Stand-in for the producers library's monitoring module (obfuscated name): builds the monitor of a
// production component from the component and its set of monitor factories.
package a.b.b.a;

import java.util.Collection;

public final class a_2 {
    public a.b.b.c c(d.a.a_2 componentProvider, d.a.a_2 monitorFactorySetProvider) {
        return new a.b.b.c((Collection<?>) monitorFactorySetProvider.get());
    }
}
