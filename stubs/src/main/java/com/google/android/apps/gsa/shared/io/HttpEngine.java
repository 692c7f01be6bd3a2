// Stand-in for the host's HTTP engine; the speech pipeline is handed it with its default
// connectivity context. It sends each request it starts to the URL the request names, and runs each
// request it executes with HttpURLConnection on its executor.
package com.google.android.apps.gsa.shared.io;

import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

public class HttpEngine {
    private final Object defaultConnectivityContext = new Object();
    private final ChunkPool chunkPool = new ChunkPool(4096);
    private final Executor executor;

    /** Each executed request runs on a thread of its own. */
    public HttpEngine() {
        this(command -> {
            Thread thread = new Thread(command, "HttpEngine");
            thread.setDaemon(true);
            thread.start();
        });
    }

    public HttpEngine(Executor executor) {
        this.executor = executor;
    }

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

    /** GET, or POST when there is a body; a status other than 2xx fails the future. */
    public ListenableFuture<CompletedHttpResponse> executeRequest(HttpRequestData request, byte[] body,
            Object connectivityContext) {
        ListenableFutureTask<CompletedHttpResponse> task = ListenableFutureTask.create(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                connection.setUseCaches(request.cacheable);
                if (body.length > 0) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " for " + request.url);
                }
                try (InputStream in = connection.getInputStream()) {
                    return new CompletedHttpResponse(status, ByteStreams.toByteArray(in));
                }
            } finally {
                connection.disconnect();
            }
        });
        executor.execute(task);
        return task;
    }
}
