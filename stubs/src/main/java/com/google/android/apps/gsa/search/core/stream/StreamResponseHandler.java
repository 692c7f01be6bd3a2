// Stand-in for the host's handler of a search's streamed responses: it keeps them, and the error.
package com.google.android.apps.gsa.search.core.stream;

import com.google.protos.search.common.api.stream.StreamResponse;

import java.util.ArrayList;
import java.util.List;

public class StreamResponseHandler {
    /** Every handler the host made, newest last. */
    public static final List<StreamResponseHandler> handlers = new ArrayList<>();

    public final Object sessionState;
    public final Object query;
    public final Object clientConfig;
    public final List<StreamResponse> responses = new ArrayList<>();
    public Throwable error;
    public io.grpc.Metadata errorMetadata;
    public boolean finished;

    public StreamResponseHandler(Object sessionState, Object query, Object clientConfig) {
        this.sessionState = sessionState;
        this.query = query;
        this.clientConfig = clientConfig;
        synchronized (handlers) {
            handlers.add(this);
        }
    }

    public void onResponse(StreamResponse response) {
        responses.add(response);
    }

    public void finish() {
        finished = true;
    }
}
