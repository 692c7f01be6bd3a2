// Stand-in for the host's consumer of a stream's chunks.
package com.google.android.apps.gsa.concurrent.stream.chunk;

public abstract class ChunkConsumer {
    public void onChunk(Object chunk) {
    }

    public void onDone(boolean success) {
    }
}
