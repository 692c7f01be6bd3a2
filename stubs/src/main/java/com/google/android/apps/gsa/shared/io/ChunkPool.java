// Stand-in for the host's pool of body chunks: it sets the size of the chunks a streamed body is
// cut into.
package com.google.android.apps.gsa.shared.io;

public final class ChunkPool {
    final int chunkSize;

    public ChunkPool(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
