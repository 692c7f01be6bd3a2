// Stand-in for the protobuf-nano runtime's extendable message: it keeps the fields it doesn't know.
package com.google.m.a;

import java.util.ArrayList;
import java.util.List;

public abstract class d extends o {
    /** Unknown fields, each as read: tag and value. */
    protected List<byte[]> jLq;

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

    /** Keeps every field as unknown; a message with fields of its own reads them instead. */
    @Override
    public o mergeFrom(a_2 input) {
        int tag;
        while ((tag = input.aVD()) != 0 && a(input, tag)) {
        }
        return this;
    }

    @Override
    public void writeTo(b output) {
        if (jLq != null) {
            for (byte[] field : jLq) {
                output.writeRawBytes(field);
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
        return size;
    }
}
