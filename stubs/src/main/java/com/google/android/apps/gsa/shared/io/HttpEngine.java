// Stand-in for the host's HTTP engine: runs each request with HttpURLConnection on its executor.
package com.google.android.apps.gsa.shared.io;

import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

public class HttpEngine {
    /** The network a request goes over; the stand-in has one. */
    public static final class ConnectivityContext {
    }

    private final Executor executor;
    private final ConnectivityContext defaultContext = new ConnectivityContext();

    public HttpEngine(Executor executor) {
        this.executor = executor;
    }

    public ConnectivityContext getDefaultConnectivityContext() {
        return defaultContext;
    }

    /** GET, or POST when there is a body; a status other than 2xx fails the future. */
    public ListenableFuture<CompletedHttpResponse> executeRequest(HttpRequestData request, byte[] body,
            ConnectivityContext context) {
        ListenableFutureTask<CompletedHttpResponse> task = ListenableFutureTask.create(() -> {
            HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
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
