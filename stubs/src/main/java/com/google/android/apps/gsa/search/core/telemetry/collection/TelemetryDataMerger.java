// Stand-in for the host's telemetry merger. Both parts are serialised messages, and a message
// parsed from two concatenated encodings is the two merged, so merging is concatenation.
package com.google.android.apps.gsa.search.core.telemetry.collection;

import com.google.common.primitives.Bytes;

public final class TelemetryDataMerger {
    private TelemetryDataMerger() {
    }

    public static byte[] merge(byte[] payload, byte[] clientData) {
        return Bytes.concat(payload, clientData);
    }
}
