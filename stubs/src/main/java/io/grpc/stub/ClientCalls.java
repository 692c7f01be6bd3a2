// Stand-in for gRPC's ClientCalls: a server-streaming call whose messages go to the observer.
package io.grpc.stub;

import io.grpc.ClientCall;
import io.grpc.Metadata;

public final class ClientCalls {
    private ClientCalls() {
    }

    public static void asyncServerStreamingCall(ClientCall call, Object request, StreamObserver observer) {
        call.start(request, new ClientCall.Listener() {
            @Override
            public void onHeaders(Metadata headers) {
            }

            @Override
            public void onMessage(Object message) {
                observer.onNext(message);
            }

            @Override
            public void onClose(Throwable error, Metadata trailers) {
                if (error == null) {
                    observer.onCompleted();
                } else {
                    // Passed on as is; gRPC wraps a non-OK status in a StatusRuntimeException.
                    observer.onError(error);
                }
            }
        });
    }
}
