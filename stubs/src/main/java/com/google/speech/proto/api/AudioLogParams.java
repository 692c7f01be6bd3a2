// Stand-in for the speech API's audio log parameters message; its fields are kept as read and written back.
package com.google.speech.proto.api;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;

public class AudioLogParams extends ExtendableMessageNano {
    public static final Extension EXTENSION = Extension.createMessageTyped(11, AudioLogParams.class, 810L);
}
