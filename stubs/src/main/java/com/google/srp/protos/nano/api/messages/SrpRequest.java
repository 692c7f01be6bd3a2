// Stand-in for the results-page request message.
package com.google.srp.protos.nano.api.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Declares no mergeFrom; the generated class parses its fields.
 */
public final class SrpRequest extends com.google.protobuf.nano.ExtendableMessageNano {
    public int bitField0_;
    public QueryInfo query;
    public boolean enabled;
    public RequestContext requestContext;
    public SearchParams searchParams;

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if (query != null) {
            output.writeMessage(1, query);
        }
        if ((bitField0_ & 1) != 0) {
            output.writeBool(2, enabled);
        }
        if (requestContext != null) {
            output.writeMessage(3, requestContext);
        }
        if (searchParams != null) {
            output.writeMessage(4, searchParams);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + (query != null ? CodedOutputByteBufferNano.computeMessageSize(1, query) : 0)
                + ((bitField0_ & 1) != 0 ? CodedOutputByteBufferNano.computeInt32Size(2, 1) : 0)
                + (requestContext != null ? CodedOutputByteBufferNano.computeMessageSize(3, requestContext) : 0)
                + (searchParams != null ? CodedOutputByteBufferNano.computeMessageSize(4, searchParams) : 0);
    }
}
