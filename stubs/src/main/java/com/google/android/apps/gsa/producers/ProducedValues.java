// Stand-in for the host's helpers that read a Produced value.
package com.google.android.apps.gsa.producers;

public final class ProducedValues {
    private ProducedValues() {
    }

    public static boolean isSuccessful(a.b.a_2 produced) {
        return produced.isSuccessful();
    }

    public static Object getValue(a.b.a_2 produced) {
        return produced.get();
    }
}
