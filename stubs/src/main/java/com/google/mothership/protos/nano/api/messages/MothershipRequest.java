// Stand-in for the back end's search request message.
package com.google.mothership.protos.nano.api.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.srp.protos.nano.api.messages.SrpRequest;

/**
 * Parsing never sets srpRequest or clientParams in this stub, because the inherited mergeFrom
 * keeps each field as unknown, unlike generated protobuf-nano code.
 */
public final class MothershipRequest extends com.google.protobuf.nano.ExtendableMessageNano {
    public SrpRequest srpRequest;
    public ClientParams clientParams;

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if (srpRequest != null) {
            output.writeMessage(1, srpRequest);
        }
        if (clientParams != null) {
            output.writeMessage(2, clientParams);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + (srpRequest != null ? CodedOutputByteBufferNano.computeMessageSize(1, srpRequest) : 0)
                + (clientParams != null ? CodedOutputByteBufferNano.computeMessageSize(2, clientParams) : 0);
    }
}
