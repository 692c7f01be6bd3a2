// Stand-in for the protobuf-nano runtime's parse failure.
package com.google.protobuf.nano;

import java.io.IOException;

public class InvalidProtocolBufferNanoException extends IOException {
    public InvalidProtocolBufferNanoException(String description) {
        super(description);
    }
}
