// Stand-in for the speech API's response message (its name is not in the plug-ins): the status.
package com.google.speech.proto.api;

import com.google.m.a.a_2;
import com.google.m.a.b;
import com.google.m.a.d;
import com.google.m.a.o;

public class SpeechResponse extends d {
    public int status;

    @Override
    public o mergeFrom(a_2 input) {
        for (int tag; (tag = input.aVD()) != 0; ) {
            if (tag == 8) {
                status = input.readInt32();
            } else if (!a(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(b output) {
        output.writeInt32(1, status);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + b.computeInt32Size(1, status);
    }
}
