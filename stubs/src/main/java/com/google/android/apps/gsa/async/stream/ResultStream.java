// Stand-in for the host's stream of result chunks: a consumer hears the chunks so far, then each
// new one, then the end; consume's future completes at the end.
package com.google.android.apps.gsa.async.stream;

import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.concurrent.stream.chunk.ChunkConsumer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;

public class ResultStream {
    private final List<Object> chunks = new ArrayList<>();
    private final List<ChunkConsumer> consumers = new ArrayList<>();
    private final SettableFuture<Done> done = SettableFuture.create();

    public synchronized void add(Object chunk) {
        chunks.add(chunk);
        for (ChunkConsumer consumer : consumers) {
            consumer.onChunk(chunk);
        }
    }

    public synchronized void finish() {
        for (ChunkConsumer consumer : consumers) {
            consumer.onDone(true);
        }
        done.set(Done.DONE);
    }

    public synchronized ListenableFuture consume(ChunkConsumer consumer) {
        for (Object chunk : chunks) {
            consumer.onChunk(chunk);
        }
        if (done.isDone()) {
            consumer.onDone(true);
        } else {
            consumers.add(consumer);
        }
        return done;
    }
}
