// Stand-in for the back end's query-parameter message.
package com.google.mothership.protos.nano.api.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Parsed bytes never set key, value or bitField0_ in this stub, because the inherited mergeFrom
 * keeps every field as unknown.
 */
public final class QueryParam extends com.google.protobuf.nano.ExtendableMessageNano {
    public int bitField0_;
    public String key = "";
    public String value = "";

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, key);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + ((bitField0_ & 1) != 0 ? CodedOutputByteBufferNano.computeStringSize(1, key) : 0)
                + ((bitField0_ & 2) != 0 ? CodedOutputByteBufferNano.computeStringSize(2, value) : 0);
    }
}
