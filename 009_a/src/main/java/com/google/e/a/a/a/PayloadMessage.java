/*
 * A protobuf nano message with one optional bytes field, number 1, whose presence is bit 1 of
 * hasBits. mergeFrom sets that bit when it reads the field, and writeTo and computeSerializedSize
 * include the field only while the bit is set, so assigning data without setting the bit leaves it
 * out of the output.
 */
package com.google.e.a.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class PayloadMessage extends ExtendableMessageNano {
    /**
     * Tag 7210 is field 901 with wire type 2, since 901*8+2 = 7210.
     */
    public static final Extension messageType = Extension.createMessageTyped(11, PayloadMessage.class, 7210L);
    private static final PayloadMessage[] EMPTY_ARRAY = new PayloadMessage[0];
    public int hasBits = 0;
    public byte[] data = WireFormatNano.EMPTY_BYTES;

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Tag 0 marks the end of input, so parsing stops here.
                    break;
                // field 1, length-delimited
                case 10:
                    this.data = input.readBytes();
                    this.hasBits |= 1;
                    continue;
                default:
                    // Unrecognized fields are kept for re-serialization; a false result ends
                    // parsing.
                    if (super.storeUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
            return this;
        }
    }

    public PayloadMessage() {
        this.unknownFieldData = null;
        // A value of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) {
        if ((this.hasBits & 1) != 0) {
            output.writeBytes(1, this.data);
        }
        // Unknown fields and extensions are written after field 1.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.hasBits & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeBytesSize(1, this.data);
        }
        return size;
    }
}
