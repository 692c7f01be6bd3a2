// Stand-in for gRPC's StreamObserver.
package io.grpc.stub;

public interface StreamObserver {
    void onNext(Object value);

    void onError(Throwable error);

    void onCompleted();
}
