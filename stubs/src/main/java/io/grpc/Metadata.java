// Stand-in for gRPC's Metadata: the headers or trailers of a call, several values per key.
package io.grpc;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

public final class Metadata {
    /** Stands for the ASCII string marshaller. */
    public static final Object ASCII_STRING_MARSHALLER = new Object();

    public final ListMultimap<String, String> values = ArrayListMultimap.create();

    public void put(Key key, String value) {
        values.put(key.name(), value);
    }

    /** Adds every entry of {@code other}. */
    public void merge(Metadata other) {
        values.putAll(other.values);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /** Stand-in for gRPC's Metadata.Key. */
    public static final class Key {
        private final String name;

        private Key(String name) {
            this.name = name;
        }

        public static Key of(String name, Object marshaller) {
            return new Key(name);
        }

        public String name() {
            return name;
        }
    }
}
