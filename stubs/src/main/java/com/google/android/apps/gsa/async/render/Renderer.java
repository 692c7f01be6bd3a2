// Stand-in for the host's renderer of a results page: the chunks it renders, streamed to a
// consumer when started.
package com.google.android.apps.gsa.async.render;

import com.google.android.apps.gsa.async.stream.ResultStream;
import com.google.android.apps.gsa.concurrent.stream.chunk.ChunkConsumer;
import com.google.common.util.concurrent.ListenableFuture;

public class Renderer {
    public final ResultStream stream;

    public Renderer(ResultStream stream) {
        this.stream = stream;
    }

    public ListenableFuture start(ChunkConsumer consumer) {
        return stream.consume(consumer);
    }
}
