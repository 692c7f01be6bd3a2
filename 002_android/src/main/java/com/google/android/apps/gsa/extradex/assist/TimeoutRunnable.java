/*
 * Named runnable that, when it fires, completes the given future with null and logs a trace event,
 * unless the shared timedOut flag was already set.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.assist.AssistClientTraceEventManager;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

class TimeoutRunnable extends NamedRunnable {
    private final SettableFuture future;
    private final String mName;
    private final AtomicBoolean timedOut;
    private final AssistClientTraceEventManager traceManager;

    TimeoutRunnable(String name, SettableFuture future, AssistClientTraceEventManager traceManager, AtomicBoolean timedOut) {
        // String.valueOf turns a null name into "null" before the suffix is added.
        super(String.valueOf(name).concat(".Timeout"), 1, 0);
        this.future = future;
        this.mName = name;
        this.traceManager = traceManager;
        this.timedOut = timedOut;
    }

    public void run() {
        // Only the first caller to flip the flag completes the future.
        if (this.timedOut.compareAndSet(false, true)) {
            // Null is the result the waiting side sees on timeout. Callers holding the same
            // AtomicBoolean can set it first to stop this.
            this.future.set(null);
            this.traceManager.logEvent(12);
        }
    }
}
