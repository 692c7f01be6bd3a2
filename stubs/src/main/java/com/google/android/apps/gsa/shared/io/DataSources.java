// Stand-in for the host's request bodies.
package com.google.android.apps.gsa.shared.io;

public final class DataSources {
    public static final byte[] EMPTY = new byte[0];

    private DataSources() {
    }
}
