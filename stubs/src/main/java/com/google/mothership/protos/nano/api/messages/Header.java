// Stand-in for the back end's header message.
package com.google.mothership.protos.nano.api.messages;

import com.google.m.a.b;

public final class Header extends com.google.m.a.d {
    public String name = "";
    public String value = "";

    public Header setName(String name) {
        this.name = name;
        return this;
    }

    public Header setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public void writeTo(b output) {
        output.writeString(1, name);
        output.writeString(2, value);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + b.computeStringSize(1, name) + b.computeStringSize(2, value);
    }
}
