// Stand-in for the speech service's log request message.
package com.google.speech.service.proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.google.speech.logs.api.LogMetadataMessage;

public class ServiceLogRequest extends ExtendableMessageNano {
    public static final Extension EXTENSION = Extension.createMessageTyped(11, ServiceLogRequest.class, 842L);
    public LogMetadataMessage metadataMessage;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        for (int tag; (tag = input.readTag()) != 0; ) {
            if (tag == 10) {
                // Each field-1 record replaces earlier content; generated protobuf code merges
                // repeated records of an embedded message instead.
                metadataMessage = new LogMetadataMessage();
                input.readMessage(metadataMessage);
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if (metadataMessage != null) {
            output.writeMessage(1, metadataMessage);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + (metadataMessage == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, metadataMessage));
    }
}
