// Stand-in for gRPC's ClientInterceptor: wraps the channel its calls go out on.
package io.grpc;

public interface ClientInterceptor {
    Channel interceptCall(Channel next);
}
