// Stand-in for the client log event message: its type and telemetry payload.
package com.google.common.e.a;

public class dg {
    public int eventType;
    public byte[] dfb;
}
