// Stand-in for the host's HTTP engine; the speech pipeline is handed it with its default
// connectivity context. It sends each request it starts to the URL the request names.
package com.google.android.apps.gsa.shared.io;

public class HttpEngine {
    private final Object defaultConnectivityContext = new Object();
    private final ChunkPool chunkPool = new ChunkPool(4096);

    public Object getDefaultConnectivityContext() {
        return defaultConnectivityContext;
    }

    public ChunkPool getChunkPool() {
        return chunkPool;
    }

    /** Opens the request now; the body is sent as {@code body} yields it. */
    public HttpConnection startRequest(HttpRequestData request, DataSource body) {
        return new HttpConnection(request, body);
    }
}
