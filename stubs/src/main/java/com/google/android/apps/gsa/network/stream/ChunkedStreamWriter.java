// Stand-in for the host's chunked request writer: each request is streamed as soon as it is
// written.
package com.google.android.apps.gsa.network.stream;

import com.google.android.apps.gsa.shared.io.ChunkDataSource;
import com.google.speech.proto.api.SpeechRequest;

public class ChunkedStreamWriter extends RequestStreamWriter {
    private final ChunkDataSource source;

    public ChunkedStreamWriter(ChunkDataSource source, String requestId) {
        super(requestId);
        this.source = source;
    }

    @Override
    public void writeRequest(SpeechRequest request, boolean flush, boolean close) {
        source.write(frame(request));
        if (close) {
            source.close();
        }
    }
}
