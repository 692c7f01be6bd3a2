// Stand-in for the speech API's logging options message.
package com.google.speech.proto.api;

import com.google.m.a.a_2;
import com.google.m.a.b;
import com.google.m.a.d;
import com.google.m.a.e;
import com.google.m.a.o;

public class LoggingOptions extends d {
    public static final e EXTENSION = e.b(11, LoggingOptions.class, 826L);
    public boolean enabled;

    public LoggingOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public o mergeFrom(a_2 input) {
        for (int tag; (tag = input.aVD()) != 0; ) {
            if (tag == 8) {
                enabled = input.readBool();
            } else if (!a(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(b output) {
        output.writeBool(1, enabled);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + b.computeBoolSize(1, enabled);
    }
}
