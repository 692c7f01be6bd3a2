// Stand-in for the host's HTTP engine: it sends each request to the URL the request names.
package com.google.android.apps.gsa.shared.io;

public class HttpEngine {
    private final ChunkPool chunkPool = new ChunkPool(4096);

    public ChunkPool getChunkPool() {
        return chunkPool;
    }

    /** Opens the request now; the body is sent as {@code body} yields it. */
    public HttpConnection startRequest(HttpRequestData request, DataSource body) {
        return new HttpConnection(request, body);
    }
}
