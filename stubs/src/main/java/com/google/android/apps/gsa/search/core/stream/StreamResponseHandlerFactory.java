// Stand-in for the host's provider of stream response handlers: a new one each time.
package com.google.android.apps.gsa.search.core.stream;

public class StreamResponseHandlerFactory implements d.a.a_2 {
    private final d.a.a_2 sessionState;
    private final d.a.a_2 query;
    private final d.a.a_2 clientConfig;

    public StreamResponseHandlerFactory(d.a.a_2 sessionState, d.a.a_2 query, d.a.a_2 clientConfig) {
        this.sessionState = sessionState;
        this.query = query;
        this.clientConfig = clientConfig;
    }

    @Override
    public Object get() {
        return new StreamResponseHandler(sessionState.get(), query.get(), clientConfig.get());
    }
}
