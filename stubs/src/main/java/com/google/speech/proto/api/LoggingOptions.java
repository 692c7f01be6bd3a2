// Stand-in for the speech API's logging options message.
package com.google.speech.proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;

public class LoggingOptions extends ExtendableMessageNano {
    public static final Extension EXTENSION = Extension.createMessageTyped(11, LoggingOptions.class, 826L);
    public boolean enabled;

    public LoggingOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        for (int tag; (tag = input.readTag()) != 0; ) {
            if (tag == 8) {
                enabled = input.readBool();
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        output.writeBool(1, enabled);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, enabled);
    }
}
