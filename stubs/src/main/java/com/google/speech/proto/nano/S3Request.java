// Stand-in for the speech protocol's request message, with its extensions.
package com.google.speech.proto.nano;

import com.google.m.a.d;

public class S3Request extends d {
    public int bitField0;
    public String clientId = "";

    public S3Request setClientId(String clientId) {
        this.clientId = clientId;
        bitField0 |= 1;
        return this;
    }
}
