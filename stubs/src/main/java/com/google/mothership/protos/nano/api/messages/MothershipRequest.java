// Stand-in for the back end's search request message.
package com.google.mothership.protos.nano.api.messages;

import com.google.m.a.b;
import com.google.srp.protos.nano.api.messages.SrpRequest;

public final class MothershipRequest extends com.google.m.a.d {
    public SrpRequest srpRequest;
    public ClientParams clientParams;

    @Override
    public void writeTo(b output) {
        if (srpRequest != null) {
            output.writeMessage(1, srpRequest);
        }
        if (clientParams != null) {
            output.writeMessage(2, clientParams);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + (srpRequest != null ? b.computeMessageSize(1, srpRequest) : 0)
                + (clientParams != null ? b.computeMessageSize(2, clientParams) : 0);
    }
}
