// Stand-in for the host's telemetry client info: serialised client data.
package com.google.android.apps.gsa.search.core.telemetry;

public class TelemetryClientInfo {
    private final byte[] clientData;

    public TelemetryClientInfo(byte[] clientData) {
        this.clientData = clientData;
    }

    public byte[] getClientData() {
        return clientData;
    }
}
