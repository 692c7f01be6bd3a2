// Stand-in for Play Services' one-off GCM task and its builder (builder fields under the names
// the plug-ins write): the task keeps what it was built with.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask {
    public final String tag;
    public final long windowStart;
    public final long windowEnd;
    public final Class<?> service;
    public final int giL;
    public final boolean giN;
    public final boolean giO;
    public final Bundle extras;

    OneoffTask(Builder builder) {
        tag = builder.tag;
        windowStart = builder.windowStart;
        windowEnd = builder.windowEnd;
        service = builder.service;
        giL = builder.giL;
        giN = builder.giN;
        giO = builder.giO;
        extras = builder.extras;
    }

    @Override
    public String toString() {
        return "OneoffTask[" + tag + ", window " + windowStart + ".." + windowEnd + "s, " + service.getSimpleName()
                + ", " + extras + "]";
    }

    public static class Builder {
        public String tag;
        public int giL;
        public boolean giN;
        public boolean giO;
        public Bundle extras;
        private long windowStart;
        private long windowEnd;
        private Class<?> service;

        /** The window, in seconds from now, in which the task is to run. */
        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            windowStart = windowStartSeconds;
            windowEnd = windowEndSeconds;
            return this;
        }

        public Builder setService(Class<?> service) {
            this.service = service;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
