// Stand-in for the results-page request's search-parameters message.
package com.google.srp.protos.nano.api.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Declares no mergeFrom; the generated class parses its fields.
 */
public final class SearchParams extends com.google.protobuf.nano.ExtendableMessageNano {
    public int bitField0_;
    public int code;
    public String text = "";

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, code);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, text);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + ((bitField0_ & 1) != 0 ? CodedOutputByteBufferNano.computeInt32Size(1, code) : 0)
                + ((bitField0_ & 2) != 0 ? CodedOutputByteBufferNano.computeStringSize(2, text) : 0);
    }
}
