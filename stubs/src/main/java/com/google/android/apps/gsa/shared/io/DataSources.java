// Stand-in for the host's data-source helpers.
package com.google.android.apps.gsa.shared.io;

import java.io.InputStream;

public final class DataSources {
    private DataSources() {
    }

    /** The bytes of {@code source} as a stream, ending when the source is closed. */
    public static InputStream toStream(DataSource source) {
        return source.openStream();
    }
}
