// Stand-in for the protobuf-nano runtime's extendable message: it keeps the fields it doesn't know.
// Extensions set on it are kept by their descriptor; those that are messages are written under
// their tags.
package com.google.m.a;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class d extends o {
    /** Unknown fields, each as read: tag and value. */
    protected List<byte[]> jLq;
    private Map<e, Object> extensions;

    public final Object getExtension(e extension) {
        return extensions == null ? null : extensions.get(extension);
    }

    public final void setExtension(e extension, Object value) {
        if (extensions == null) {
            extensions = new LinkedHashMap<>();
        }
        extensions.put(extension, value);
    }

    /** Reads a message with no known fields: each field is kept as unknown. */
    @Override
    public o mergeFrom(a_2 input) {
        for (int tag = input.aVD(); tag != 0 && a(input, tag); tag = input.aVD()) {
        }
        return this;
    }

    /** Keeps an unknown field; false for an end-group tag, which ends the message. */
    protected final boolean a(a_2 input, int tag) {
        int start = input.getPosition();
        int tagSize = b.computeRawVarint32Size(tag);
        if (!input.skipField(tag)) {
            return false;
        }
        if (jLq == null) {
            jLq = new ArrayList<>();
        }
        int end = input.getPosition();
        jLq.add(input.getData(start - tagSize, end - start + tagSize));
        return true;
    }

    @Override
    public void writeTo(b output) {
        if (jLq != null) {
            for (byte[] field : jLq) {
                output.writeRawBytes(field);
            }
        }
        if (extensions != null) {
            for (Map.Entry<e, Object> extension : extensions.entrySet()) {
                if (extension.getValue() instanceof o) {
                    output.writeMessage(extension.getKey().tag >>> 3, (o) extension.getValue());
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        if (jLq != null) {
            for (byte[] field : jLq) {
                size += field.length;
            }
        }
        if (extensions != null) {
            for (Map.Entry<e, Object> extension : extensions.entrySet()) {
                if (extension.getValue() instanceof o) {
                    size += b.computeMessageSize(extension.getKey().tag >>> 3, (o) extension.getValue());
                }
            }
        }
        return size;
    }
}
