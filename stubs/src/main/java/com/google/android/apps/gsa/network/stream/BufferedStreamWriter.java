// Stand-in for the host's buffered request writer: requests are held until a write flushes them.
package com.google.android.apps.gsa.network.stream;

import com.google.android.apps.gsa.shared.io.BufferedDataSource;
import com.google.android.apps.gsa.shared.io.ChunkPool;
import com.google.speech.proto.api.SpeechRequest;

import java.io.ByteArrayOutputStream;

public class BufferedStreamWriter extends RequestStreamWriter {
    private final BufferedDataSource source;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public BufferedStreamWriter(ChunkPool chunkPool, BufferedDataSource source, String requestId) {
        super(requestId);
        this.source = source;
    }

    @Override
    public void writeRequest(SpeechRequest request, boolean flush, boolean close) {
        buffer.writeBytes(frame(request));
        if (flush) {
            source.write(buffer.toByteArray());
            buffer.reset();
        }
        if (close) {
            source.close();
        }
    }
}
