// Stand-in for the injection library's SetFactory (obfuscated name): the union of the sets its providers give.
package a.a;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class m {
    private m() {
    }

    public static d.a.a_2 a(d.a.a_2[] providers) {
        return () -> {
            Set<Object> set = new LinkedHashSet<>();
            for (d.a.a_2 provider : providers) {
                set.addAll((Collection<?>) provider.get());
            }
            return set;
        };
    }
}
