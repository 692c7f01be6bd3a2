// Stand-in for the host's HTTP executor; the plug-ins only pass it on. Its channels go to a server
// on this machine (given at construction), never to a real one; it keeps the channels it opened.
package com.google.android.apps.gsa.shared.io;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class HttpExecutor {
    private final c.a.ai.Server server;
    public final List<c.a.ai> channels = new ArrayList<>();

    public HttpExecutor() {
        this(null);
    }

    public HttpExecutor(c.a.ai.Server server) {
        this.server = server;
    }

    public ListenableFuture<c.a.ai> createChannel(String domain, int timeoutMs, c.a.ak headers, String token) {
        c.a.ai channel = new c.a.ai(domain, headers, token, server);
        channels.add(channel);
        return Futures.immediateFuture(channel);
    }
}
