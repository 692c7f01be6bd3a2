// Stand-in for the injection library's SetFactory: the union of the sets its providers give, as an
// unmodifiable set.
package dagger.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

public final class SetFactory {
    private SetFactory() {
    }

    @SafeVarargs
    public static <T> Provider<Set<T>> create(Provider<? extends Collection<T>>... providers) {
        return () -> {
            Set<T> set = new LinkedHashSet<>();
            for (Provider<? extends Collection<T>> provider : providers) {
                set.addAll(provider.get());
            }
            return Collections.unmodifiableSet(set);
        };
    }
}
