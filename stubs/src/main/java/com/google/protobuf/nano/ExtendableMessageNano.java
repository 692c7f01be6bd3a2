// Stand-in for the protobuf-nano runtime's extendable message: it keeps the fields it doesn't know.
// Extensions set on it are kept by their descriptor; those that are messages are written under
// their tags.
package com.google.protobuf.nano;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ExtendableMessageNano extends MessageNano {
    /** Unknown fields, each as read: tag and value. */
    protected List<byte[]> unknownFieldData;
    private Map<Extension, Object> extensions;

    public final Object getExtension(Extension extension) {
        return extensions == null ? null : extensions.get(extension);
    }

    public final void setExtension(Extension extension, Object value) {
        if (extensions == null) {
            extensions = new LinkedHashMap<>();
        }
        extensions.put(extension, value);
    }

    /** Reads a message with no known fields: each field is kept as unknown. */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        for (int tag = input.readTag(); tag != 0 && storeUnknownField(input, tag); tag = input.readTag()) {
        }
        return this;
    }

    /** Keeps an unknown field; false for an end-group tag, which ends the message. */
    protected final boolean storeUnknownField(CodedInputByteBufferNano input, int tag) {
        int start = input.getPosition();
        int tagSize = CodedOutputByteBufferNano.computeRawVarint32Size(tag);
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFieldData == null) {
            unknownFieldData = new ArrayList<>();
        }
        int end = input.getPosition();
        unknownFieldData.add(input.getData(start - tagSize, end - start + tagSize));
        return true;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if (unknownFieldData != null) {
            for (byte[] field : unknownFieldData) {
                output.writeRawBytes(field);
            }
        }
        if (extensions != null) {
            for (Map.Entry<Extension, Object> extension : extensions.entrySet()) {
                if (extension.getValue() instanceof MessageNano) {
                    output.writeMessage(extension.getKey().tag >>> 3, (MessageNano) extension.getValue());
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        if (unknownFieldData != null) {
            for (byte[] field : unknownFieldData) {
                size += field.length;
            }
        }
        if (extensions != null) {
            for (Map.Entry<Extension, Object> extension : extensions.entrySet()) {
                if (extension.getValue() instanceof MessageNano) {
                    size += CodedOutputByteBufferNano.computeMessageSize(extension.getKey().tag >>> 3, (MessageNano) extension.getValue());
                }
            }
        }
        return size;
    }
}
