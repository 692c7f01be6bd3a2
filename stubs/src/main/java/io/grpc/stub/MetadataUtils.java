// Stand-in for gRPC's MetadataUtils: interceptors that attach headers to a call or capture the
// response headers and trailers of a call.
package io.grpc.stub;

import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;

import java.util.concurrent.atomic.AtomicReference;

public final class MetadataUtils {
    private MetadataUtils() {
    }

    public static ClientInterceptor newAttachHeadersInterceptor(Metadata extraHeaders) {
        return new HeaderAttachingClientInterceptor(extraHeaders);
    }

    public static ClientInterceptor newCaptureMetadataInterceptor(
            AtomicReference headersCapture, AtomicReference trailersCapture) {
        return new MetadataCapturingClientInterceptor(headersCapture, trailersCapture);
    }

    private static final class HeaderAttachingClientInterceptor implements ClientInterceptor {
        private final Metadata extraHeaders;

        HeaderAttachingClientInterceptor(Metadata extraHeaders) {
            this.extraHeaders = extraHeaders;
        }

        @Override
        public Channel interceptCall(Channel next) {
            return new Channel(next) {
                @Override
                protected void start(Object method, Object request, Metadata callHeaders, ClientCall.Listener listener) {
                    callHeaders.merge(extraHeaders);
                    super.start(method, request, callHeaders, listener);
                }
            };
        }
    }

    /** Keeps the response headers and trailers of the call. */
    private static final class MetadataCapturingClientInterceptor implements ClientInterceptor {
        private final AtomicReference headersCapture;
        private final AtomicReference trailersCapture;

        MetadataCapturingClientInterceptor(AtomicReference headersCapture, AtomicReference trailersCapture) {
            this.headersCapture = headersCapture;
            this.trailersCapture = trailersCapture;
        }

        @Override
        public Channel interceptCall(Channel next) {
            return new Channel(next) {
                @Override
                protected void start(Object method, Object request, Metadata callHeaders, ClientCall.Listener listener) {
                    // Unlike gRPC, which clears both captures when each call starts, this keeps
                    // the previous call's headers and trailers until new ones arrive.
                    super.start(method, request, callHeaders, new ClientCall.Listener() {
                        @Override
                        public void onHeaders(Metadata headers) {
                            headersCapture.set(headers);
                            listener.onHeaders(headers);
                        }

                        @Override
                        public void onMessage(Object message) {
                            listener.onMessage(message);
                        }

                        @Override
                        public void onClose(Throwable error, Metadata trailers) {
                            trailersCapture.set(trailers);
                            listener.onClose(error, trailers);
                        }
                    });
                }
            };
        }
    }
}
