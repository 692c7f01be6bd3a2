// Stand-in for the generated gRPC stub of the search back end: a channel and call options.
package com.google.search.mothership.api.proto.service;

public final class MothershipServiceStub {
    public final c.a.ai kBC;
    public final Object kEY;

    MothershipServiceStub(c.a.ai channel, Object callOptions) {
        this.kBC = channel;
        this.kEY = callOptions;
    }

    /** The stub with its channel wrapped by the interceptors; the first one given runs first. */
    public MothershipServiceStub a(c.a.h[] interceptors) {
        c.a.ai channel = kBC;
        for (int i = interceptors.length - 1; i >= 0; i--) {
            channel = interceptors[i].a(channel);
        }
        return new MothershipServiceStub(channel, kEY);
    }
}
