// Stand-in for the speech logging server, which can't be had: a JDK HTTP server on this machine. It
// reads the length-prefixed speech requests of each upload and keeps them; it answers success (a
// length-prefixed response with status 1) only for a whole stream, the audio-logging request first
// and end of data last, and an error (HTTP 400) to anything else.
package com.google.speech.logs;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.speech.proto.api.SpeechRequest;
import com.google.speech.proto.api.SpeechResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeechLoggingServer {
    /** The requests read from each upload, in order. */
    public final List<List<SpeechRequest>> uploads = Collections.synchronizedList(new ArrayList<>());
    /** Each upload's transfer encoding: "chunked", or null for a body sent whole. */
    public final List<String> transferEncodings = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public SpeechLoggingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Host and port on this machine. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        transferEncodings.add(exchange.getRequestHeaders().getFirst("Transfer-encoding"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        List<SpeechRequest> requests = new ArrayList<>();
        boolean read = true;
        try {
            CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(body);
            for (int position = 0; position < body.length; ) {
                byte[] message = input.readBytes();
                position += CodedOutputByteBufferNano.computeRawVarint32Size(message.length) + message.length;
                requests.add(MessageNano.mergeFrom(new SpeechRequest(), message));
            }
        } catch (IOException | IllegalArgumentException e) {
            read = false;
        }
        uploads.add(requests);
        if (read && !requests.isEmpty() && "audio-logging".equals(requests.get(0).getApplicationId())
                && requests.get(requests.size() - 1).endOfData) {
            SpeechResponse response = new SpeechResponse();
            response.status = 1;
            byte[] message = MessageNano.toByteArray(response);
            // A status alone is shorter than 128 bytes: its length prefix is one byte.
            exchange.sendResponseHeaders(200, message.length + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(message.length);
                out.write(message);
            }
        } else {
            exchange.sendResponseHeaders(400, -1);
        }
        exchange.close();
    }
}
