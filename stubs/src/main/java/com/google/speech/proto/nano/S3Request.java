// Stand-in for the speech protocol's request message, with its extensions.
package com.google.speech.proto.nano;

import com.google.protobuf.nano.ExtendableMessageNano;

public class S3Request extends ExtendableMessageNano {
    public int bitField0;
    public String clientId = "";

    public S3Request setClientId(String clientId) {
        this.clientId = clientId;
        bitField0 |= 1;
        return this;
    }
}
