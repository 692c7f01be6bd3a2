// Stand-in for the speech logs' metadata wrapper message.
package com.google.speech.logs.api;

import com.google.m.a.a_2;
import com.google.m.a.b;
import com.google.m.a.d;
import com.google.m.a.o;

public class LogMetadataMessage extends d {
    public AudioLogMetadata metadata;

    @Override
    public o mergeFrom(a_2 input) {
        for (int tag; (tag = input.aVD()) != 0; ) {
            if (tag == 10) {
                metadata = new AudioLogMetadata();
                input.readMessage(metadata);
            } else if (!a(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(b output) {
        if (metadata != null) {
            output.writeMessage(1, metadata);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + (metadata == null ? 0 : b.computeMessageSize(1, metadata));
    }
}
