// Stand-in for the host's HTTP executor; the plug-ins only pass it on. Its channels go to a server
// on this machine (given at construction), never to a real one; it keeps the channels it opened.
package com.google.android.apps.gsa.shared.io;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class HttpExecutor {
    private final io.grpc.Channel.Server server;
    public final List<io.grpc.Channel> channels = new ArrayList<>();

    public HttpExecutor() {
        this(null);
    }

    public HttpExecutor(io.grpc.Channel.Server server) {
        this.server = server;
    }

    public ListenableFuture<io.grpc.Channel> createChannel(String domain, int timeoutMs, io.grpc.Metadata headers, String token) {
        io.grpc.Channel channel = new io.grpc.Channel(domain, headers, token, server);
        channels.add(channel);
        return Futures.immediateFuture(channel);
    }
}
