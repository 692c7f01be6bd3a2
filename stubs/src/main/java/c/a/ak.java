// Stand-in for gRPC's Metadata: the headers or trailers of a call, several values per key.
package c.a;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

public final class ak {
    /** Stands for the ASCII string marshaller. */
    public static final Object kCh = new Object();

    public final ListMultimap<String, String> values = ArrayListMultimap.create();

    public void a(ap key, String value) {
        values.put(key.name, value);
    }

    /** Adds every entry of {@code other}. */
    public void merge(ak other) {
        values.putAll(other.values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
