// Stand-in for gRPC's Channel. No server can be had: the channel hands each call to a server on
// this machine (given by whoever opens the channel), which answers from the request it receives.
// The first channel keeps what it was sent.
package c.a;

import java.util.ArrayList;
import java.util.List;

public class ai {
    /** The server end: answers one call through the listener. */
    public interface Server {
        void answer(Object method, Object request, ak headers, Listener listener);
    }

    /** What a call hears back: response headers, each message, then the close. */
    public interface Listener {
        void onHeaders(ak headers);

        void onMessage(Object message);

        void onClose(Throwable error, ak trailers);
    }

    public final String authority;
    public final ak headers;
    public final String token;
    public final List<Object> requests = new ArrayList<>();
    public final List<ak> sentHeaders = new ArrayList<>();
    private final Server server;
    private final ai next;

    public ai(String authority, ak headers, String token, Server server) {
        this.authority = authority;
        this.headers = headers;
        this.token = token;
        this.server = server;
        this.next = null;
    }

    /** A channel that hands its calls on to {@code next}, for interceptors. */
    protected ai(ai next) {
        this.authority = next.authority;
        this.headers = null;
        this.token = null;
        this.server = null;
        this.next = next;
    }

    public final Call a(Object method, Object callOptions) {
        return new Call(this, method);
    }

    protected void start(Object method, Object request, ak callHeaders, Listener listener) {
        if (next != null) {
            next.start(method, request, callHeaders, listener);
            return;
        }
        callHeaders.merge(headers);
        if (token != null) {
            callHeaders.a(ap.a("Authorization", ak.kCh), "Bearer " + token);
        }
        requests.add(request);
        sentHeaders.add(callHeaders);
        server.answer(method, request, callHeaders, listener);
    }

    /** Stand-in for gRPC's ClientCall. */
    public static final class Call {
        private final ai channel;
        private final Object method;

        Call(ai channel, Object method) {
            this.channel = channel;
            this.method = method;
        }

        public void start(Object request, Listener listener) {
            channel.start(method, request, new ak(), listener);
        }
    }
}
