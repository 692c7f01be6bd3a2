// Stand-in for the actions protocol's wake-up time.
package com.google.assistant.actions.nano;

public class WakeUpTime {
    public int bitField0;
    public int durationMs;

    public WakeUpTime setDurationMs(int durationMs) {
        this.durationMs = durationMs;
        bitField0 |= 1;
        return this;
    }
}
