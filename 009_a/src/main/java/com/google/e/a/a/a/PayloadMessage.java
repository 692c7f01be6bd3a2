package com.google.e.a.a.a;

import com.google.m.a.a_2;
import com.google.m.a.b;
import com.google.m.a.d;
import com.google.m.a.e;
import com.google.m.a.o;
import com.google.m.a.r;

public final class PayloadMessage extends d {
    public static final e messageType = e.b(11, PayloadMessage.class, 7210L);
    private static final PayloadMessage[] EMPTY_ARRAY = new PayloadMessage[0];
    public int hasBits = 0;
    public byte[] data = r.jLH;

    public final o mergeFrom(a_2 input) {
        while (true) {
            int tag = input.aVD();
            switch (tag) {
                // Tag 0 means end of input.
                case 0:
                    break;
                // field 1, length-delimited
                case 10:
                    this.data = input.readBytes();
                    // Setting this bit is what makes writeTo and the size count include data;
                    // assigning data alone leaves it out of the output.
                    this.hasBits |= 1;
                    continue;
                default:
                    // A false return stops parsing and keeps what was read so far.
                    if (super.a(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
            return this;
        }
    }

    public PayloadMessage() {
        this.jLq = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(b output) {
        if ((this.hasBits & 1) != 0) {
            output.c(1, this.data);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This must test the same bit as writeTo.
        if ((this.hasBits & 1) != 0) {
            return size + b.d(1, this.data);
        }
        return size;
    }
}
