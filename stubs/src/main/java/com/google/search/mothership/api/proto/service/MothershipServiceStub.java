// Stand-in for the generated gRPC stub of the search back end: a channel and call options.
package com.google.search.mothership.api.proto.service;

import io.grpc.Channel;
import io.grpc.ClientInterceptor;

public final class MothershipServiceStub {
    private final Channel channel;
    private final Object callOptions;

    MothershipServiceStub(Channel channel, Object callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }

    /** The stub with its channel wrapped by the interceptors; the first one given runs first. */
    public MothershipServiceStub withInterceptors(ClientInterceptor... interceptors) {
        Channel wrapped = channel;
        for (int i = interceptors.length - 1; i >= 0; i--) {
            wrapped = interceptors[i].interceptCall(wrapped);
        }
        return new MothershipServiceStub(wrapped, callOptions);
    }

    public Channel getChannel() {
        return channel;
    }

    public Object getCallOptions() {
        return callOptions;
    }
}
