// Stand-in for the results-page request's context message.
package com.google.srp.protos.nano.api.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Declares no mergeFrom; the generated class parses its fields.
 */
public final class RequestContext extends com.google.protobuf.nano.ExtendableMessageNano {
    public int bitField0_;
    public int type;

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + ((bitField0_ & 1) != 0 ? CodedOutputByteBufferNano.computeInt32Size(1, type) : 0);
    }
}
