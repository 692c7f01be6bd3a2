// Stand-in for the speech service's options message; its fields are kept as read and written back.
package com.google.speech.service.proto.api;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;

public class ServiceOptions extends ExtendableMessageNano {
    public static final Extension EXTENSION = Extension.createMessageTyped(11, ServiceOptions.class, 834L);
}
