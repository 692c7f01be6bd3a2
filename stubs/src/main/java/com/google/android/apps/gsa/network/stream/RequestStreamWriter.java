// Stand-in for the host's speech request stream writer: each request, tagged with the request id,
// goes into the body as a length-prefixed message.
package com.google.android.apps.gsa.network.stream;

import com.google.m.a.b;
import com.google.m.a.o;
import com.google.speech.proto.api.SpeechRequest;

import java.io.IOException;

public abstract class RequestStreamWriter {
    private final String requestId;

    RequestStreamWriter(String requestId) {
        this.requestId = requestId;
    }

    /** Writes {@code request}; {@code flush} sends what is written so far, {@code close} ends the body. */
    public abstract void writeRequest(SpeechRequest request, boolean flush, boolean close) throws IOException;

    final byte[] frame(SpeechRequest request) {
        byte[] bytes = o.toByteArray(request.setRequestId(requestId));
        byte[] framed = new byte[b.computeRawVarint32Size(bytes.length) + bytes.length];
        b output = new b(framed);
        output.writeRawVarint32(bytes.length);
        output.writeRawBytes(bytes);
        return framed;
    }
}
