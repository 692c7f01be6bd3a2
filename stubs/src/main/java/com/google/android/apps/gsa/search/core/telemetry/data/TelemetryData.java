// Stand-in for the host's collected telemetry: a serialised payload.
package com.google.android.apps.gsa.search.core.telemetry.data;

public class TelemetryData {
    public final byte[] telemetryPayload;

    public TelemetryData(byte[] telemetryPayload) {
        this.telemetryPayload = telemetryPayload;
    }
}
