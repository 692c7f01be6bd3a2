// Stand-in for the generated gRPC service class of the search back end.
package com.google.search.mothership.api.proto.service;

public final class MothershipServiceGrpc {
    public static final String METHOD_SEARCH = "MothershipService/Search";

    private MothershipServiceGrpc() {
    }

    public static MothershipServiceStub newStub(io.grpc.Channel channel) {
        return new MothershipServiceStub(channel, null);
    }
}
