// Stand-in for the results-page request's context message.
package com.google.srp.protos.nano.api.messages;

import com.google.m.a.b;

public final class RequestContext extends com.google.m.a.d {
    public int bitField0_;
    public int type;

    @Override
    public void writeTo(b output) {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + ((bitField0_ & 1) != 0 ? b.computeInt32Size(1, type) : 0);
    }
}
