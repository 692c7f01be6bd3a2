// Stand-in for gRPC's ClientCall: one call on a channel.
package io.grpc;

public final class ClientCall {
    /** What a call hears back: response headers, each message, then the close. */
    public interface Listener {
        void onHeaders(Metadata headers);

        void onMessage(Object message);

        void onClose(Throwable error, Metadata trailers);
    }

    private final Channel channel;
    private final Object method;

    ClientCall(Channel channel, Object method) {
        this.channel = channel;
        this.method = method;
    }

    public void start(Object request, Listener listener) {
        channel.start(method, request, new Metadata(), listener);
    }
}
