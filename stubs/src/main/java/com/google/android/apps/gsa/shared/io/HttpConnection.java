// Stand-in for the host's open HTTP exchange: HttpURLConnection on a thread of its own sends the
// body as its data source yields it; the response comes as a future.
package com.google.android.apps.gsa.shared.io;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class HttpConnection {
    private final DataSource body;
    private final FutureTask<HttpResponse> response;
    private volatile HttpURLConnection connection;

    HttpConnection(HttpRequestData request, DataSource body) {
        this.body = body;
        this.response = new FutureTask<>(() -> send(request));
        Thread thread = new Thread(response, "HttpConnection " + request.url);
        thread.setDaemon(true);
        thread.start();
    }

    private HttpResponse send(HttpRequestData request) throws IOException {
        connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setRequestMethod(request.method);
        connection.setDoOutput(true);
        InputStream in = DataSources.toStream(body);
        if (body instanceof ChunkDataSource) {
            connection.setChunkedStreamingMode(0);
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    out.flush();
                }
            }
        } else {
            byte[] bytes = ByteStreams.toByteArray(in);
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
        }
        int code = connection.getResponseCode();
        InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        BufferedDataSource responseBody = new BufferedDataSource();
        if (stream != null) {
            try (InputStream responseStream = stream) {
                responseBody.write(ByteStreams.toByteArray(responseStream));
            }
        }
        responseBody.close();
        return new HttpResponse(new HttpResponseData(code), responseBody);
    }

    public Future<HttpResponse> response() {
        return response;
    }

    /** Ends the exchange; a body that was never finished is cut off. */
    public void disconnect() {
        body.close();
        if (connection != null) {
            connection.disconnect();
        }
    }
}
