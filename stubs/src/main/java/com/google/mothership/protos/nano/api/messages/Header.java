// Stand-in for the back end's header message.
package com.google.mothership.protos.nano.api.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Parsing leaves name and value unset in this stub, since the inherited mergeFrom keeps each field
 * as unknown, unlike generated protobuf-nano code.
 */
public final class Header extends com.google.protobuf.nano.ExtendableMessageNano {
    public String name = "";
    public String value = "";

    public Header setName(String name) {
        this.name = name;
        return this;
    }

    public Header setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        output.writeString(1, name);
        output.writeString(2, value);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, name) + CodedOutputByteBufferNano.computeStringSize(2, value);
    }
}
