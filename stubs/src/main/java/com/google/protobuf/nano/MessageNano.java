// Stand-in for the protobuf-nano runtime's message base.
package com.google.protobuf.nano;

public abstract class MessageNano {
    protected volatile int cachedSize = -1;

    public abstract MessageNano mergeFrom(CodedInputByteBufferNano input);

    public void writeTo(CodedOutputByteBufferNano output) {
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public int getSerializedSize() {
        cachedSize = computeSerializedSize();
        return cachedSize;
    }

    public static byte[] toByteArray(MessageNano message) {
        byte[] bytes = new byte[message.getSerializedSize()];
        // Unlike protobuf-nano, nothing checks that writeTo filled the whole array.
        message.writeTo(CodedOutputByteBufferNano.newInstance(bytes));
        return bytes;
    }

    /** Parses {@code data} into {@code message}; malformed data is an InvalidProtocolBufferNanoException. */
    public static <T extends MessageNano> T mergeFrom(T message, byte[] data)
            throws InvalidProtocolBufferNanoException {
        try {
            message.mergeFrom(CodedInputByteBufferNano.newInstance(data));
        } catch (IllegalArgumentException e) {
            InvalidProtocolBufferNanoException malformed = new InvalidProtocolBufferNanoException(e.getMessage());
            malformed.initCause(e);
            throw malformed;
        }
        return message;
    }
}
