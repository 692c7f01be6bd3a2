// Stand-in for gRPC's Channel. No server can be had: the channel hands each call to a server on
// this machine (given by whoever opens the channel), which answers from the request it receives.
// The first channel keeps what it was sent.
package io.grpc;

import java.util.ArrayList;
import java.util.List;

public class Channel {
    /** The server end: answers one call through the listener. */
    public interface Server {
        void answer(Object method, Object request, Metadata headers, ClientCall.Listener listener);
    }

    public final String authority;
    public final Metadata headers;
    public final String token;
    public final List<Object> requests = new ArrayList<>();
    public final List<Metadata> sentHeaders = new ArrayList<>();
    private final Server server;
    private final Channel next;

    public Channel(String authority, Metadata headers, String token, Server server) {
        this.authority = authority;
        this.headers = headers;
        this.token = token;
        this.server = server;
        this.next = null;
    }

    /** A channel that hands its calls on to {@code next}, for interceptors. */
    protected Channel(Channel next) {
        this.authority = next.authority;
        this.headers = null;
        this.token = null;
        this.server = null;
        this.next = next;
    }

    public final ClientCall newCall(Object method, Object callOptions) {
        return new ClientCall(this, method);
    }

    protected void start(Object method, Object request, Metadata callHeaders, ClientCall.Listener listener) {
        if (next != null) {
            next.start(method, request, callHeaders, listener);
            return;
        }
        callHeaders.merge(headers);
        if (token != null) {
            callHeaders.put(Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer " + token);
        }
        requests.add(request);
        sentHeaders.add(callHeaders);
        server.answer(method, request, callHeaders, listener);
    }
}
