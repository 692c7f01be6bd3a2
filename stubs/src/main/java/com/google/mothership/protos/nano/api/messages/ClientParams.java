// Stand-in for the back end's client-parameters message.
package com.google.mothership.protos.nano.api.messages;

import com.google.clientdata.protos.nano.api.messages.ClientDataHeader;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Parsing bytes into this stub fills none of these fields: its mergeFrom is inherited and keeps
 * every field as unknown, unlike a generated protobuf-nano class, which reads its known fields.
 */
public final class ClientParams extends com.google.protobuf.nano.ExtendableMessageNano {
    public ClientDataHeader clientData;
    public QueryParam[] params = new QueryParam[0];
    public Header[] headers = new Header[0];
    public CardTraits cardTraits;

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if (clientData != null) {
            output.writeMessage(1, clientData);
        }
        for (QueryParam param : params) {
            output.writeMessage(2, param);
        }
        for (Header header : headers) {
            output.writeMessage(3, header);
        }
        if (cardTraits != null) {
            output.writeMessage(4, cardTraits);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize() + (clientData != null ? CodedOutputByteBufferNano.computeMessageSize(1, clientData) : 0)
                + (cardTraits != null ? CodedOutputByteBufferNano.computeMessageSize(4, cardTraits) : 0);
        for (QueryParam param : params) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, param);
        }
        for (Header header : headers) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, header);
        }
        return size;
    }
}
