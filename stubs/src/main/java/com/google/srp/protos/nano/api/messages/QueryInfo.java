// Stand-in for the results-page request's query message.
package com.google.srp.protos.nano.api.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Declares no mergeFrom; the generated class parses its fields.
 */
public final class QueryInfo extends com.google.protobuf.nano.ExtendableMessageNano {
    public int bitField0_;
    public String text = "";

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, text);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + ((bitField0_ & 1) != 0 ? CodedOutputByteBufferNano.computeStringSize(1, text) : 0);
    }
}
