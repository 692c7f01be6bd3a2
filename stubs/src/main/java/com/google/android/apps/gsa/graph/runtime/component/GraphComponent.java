// Stand-in for the host's graph component: the parent a plug-in's graph runs under.
package com.google.android.apps.gsa.graph.runtime.component;

import com.google.android.apps.gsa.graph.runtime.GraphSession;

import java.util.concurrent.Executor;

public class GraphComponent {
    private final Executor executor;
    private final GraphSession session;

    public GraphComponent(Executor executor) {
        this.executor = executor;
        this.session = new GraphSession(executor);
    }

    public Executor executor() {
        return executor;
    }

    public GraphSession session() {
        return session;
    }
}
