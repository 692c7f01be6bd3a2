// Stand-in for the results-page request's query message.
package com.google.srp.protos.nano.api.messages;

import com.google.m.a.b;

public final class QueryInfo extends com.google.m.a.d {
    public int bitField0_;
    public String text = "";

    @Override
    public void writeTo(b output) {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, text);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + ((bitField0_ & 1) != 0 ? b.computeStringSize(1, text) : 0);
    }
}
