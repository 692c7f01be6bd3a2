// Stand-in for the host's wait on a request input: the future's result within the time limit, or an
// IOException.
package com.google.android.apps.gsa.pipeline.requests;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResultCache {
    private final long timeoutMs;

    public ResultCache(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public Object getResult(Future future) throws IOException {
        try {
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | TimeoutException e) {
            throw new IOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
