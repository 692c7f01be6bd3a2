// Stand-in for the host's pending latency event.
package com.google.android.apps.gsa.search.core.state;

public class LatencyEvent {
    public boolean logged;
}
