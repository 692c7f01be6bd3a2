// Stand-in for the protobuf-nano runtime's parse failure, under a renamed name.
package com.google.nanoproto.runtime;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
