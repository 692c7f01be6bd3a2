// Stand-in for the speech API's response message (its name is not in the plug-ins): the status.
package com.google.speech.proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public class SpeechResponse extends ExtendableMessageNano {
    public int status;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        for (int tag; (tag = input.readTag()) != 0; ) {
            if (tag == 8) {
                status = input.readInt32();
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        output.writeInt32(1, status);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, status);
    }
}
