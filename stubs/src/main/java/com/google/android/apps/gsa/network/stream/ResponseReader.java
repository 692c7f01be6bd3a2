// Stand-in for the host's speech response reader: reads one length-prefixed response message.
package com.google.android.apps.gsa.network.stream;

import com.google.protobuf.nano.MessageNano;
import com.google.speech.proto.api.SpeechResponse;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ResponseReader implements Closeable {
    private final InputStream stream;

    public ResponseReader(InputStream stream) {
        this.stream = stream;
    }

    public SpeechResponse readResponse() throws IOException {
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = stream.read();
            if (b == -1) {
                throw new EOFException("No response");
            }
            length |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        byte[] bytes = new byte[length];
        new DataInputStream(stream).readFully(bytes);
        return MessageNano.mergeFrom(new SpeechResponse(), bytes);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
