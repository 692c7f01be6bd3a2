// Stand-in for the host's speech request stream writer: each request, tagged with the request id,
// goes into the body as a length-prefixed message.
package com.google.android.apps.gsa.network.stream;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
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
        byte[] bytes = MessageNano.toByteArray(request.setRequestId(requestId));
        byte[] framed = new byte[CodedOutputByteBufferNano.computeRawVarint32Size(bytes.length) + bytes.length];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(framed);
        output.writeRawVarint32(bytes.length);
        output.writeRawBytes(bytes);
        return framed;
    }
}
