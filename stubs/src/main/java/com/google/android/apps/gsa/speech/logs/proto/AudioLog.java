// Stand-in for the host's stored audio log message: data, params and metadata.
package com.google.android.apps.gsa.speech.logs.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.speech.logs.api.AudioLogMetadata;
import com.google.speech.proto.api.AudioLogData;
import com.google.speech.proto.api.AudioLogParams;

public class AudioLog extends ExtendableMessageNano {
    public AudioLogData data;
    public AudioLogParams params;
    public AudioLogMetadata metadata;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        for (int tag; (tag = input.readTag()) != 0; ) {
            if (tag == 10) {
                data = new AudioLogData();
                input.readMessage(data);
            } else if (tag == 18) {
                params = new AudioLogParams();
                input.readMessage(params);
            } else if (tag == 26) {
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
        if (data != null) {
            output.writeMessage(1, data);
        }
        if (params != null) {
            output.writeMessage(2, params);
        }
        if (metadata != null) {
            output.writeMessage(3, metadata);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, data);
        }
        if (params != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, params);
        }
        if (metadata != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, metadata);
        }
        return size;
    }
}
