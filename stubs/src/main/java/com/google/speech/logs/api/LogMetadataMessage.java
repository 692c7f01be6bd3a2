// Stand-in for the speech logs' metadata wrapper message.
package com.google.speech.logs.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public class LogMetadataMessage extends ExtendableMessageNano {
    public AudioLogMetadata metadata;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        for (int tag; (tag = input.readTag()) != 0; ) {
            if (tag == 10) {
                // Each field-1 record replaces earlier content; generated protobuf code merges
                // repeated records of an embedded message instead.
                metadata = new AudioLogMetadata();
                input.readMessage(metadata);
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if (metadata != null) {
            output.writeMessage(1, metadata);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + (metadata == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, metadata));
    }
}
