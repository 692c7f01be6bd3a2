// Stand-in for the host's chunked HTTP body: the engine streams each chunk as it is written.
package com.google.android.apps.gsa.shared.io;

import java.util.Arrays;

public class ChunkDataSource extends DataSource {
    private final ChunkPool chunkPool;

    public ChunkDataSource(ChunkPool chunkPool) {
        this.chunkPool = chunkPool;
    }

    @Override
    public void write(byte[] bytes) {
        for (int start = 0; start < bytes.length; start += chunkPool.chunkSize) {
            super.write(Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + chunkPool.chunkSize)));
        }
    }
}
