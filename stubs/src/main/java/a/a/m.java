// Stand-in for the injection library's SetFactory (obfuscated name): a provider of the set a
// collection provider gives, as an unmodifiable copy.
package a.a;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Set;

public final class m {
    private m() {
    }

    public static d.a.a_2<Set<Object>> b(d.a.a_2 collectionProvider) {
        return () -> ImmutableSet.copyOf((Collection<?>) collectionProvider.get());
    }
}
