// Stand-in for the speech API's audio log info message; its fields are kept as read and written back.
package com.google.speech.proto.api;

import com.google.m.a.d;
import com.google.m.a.e;

public class AudioLogInfo extends d {
    public static final e EXTENSION = e.b(11, AudioLogInfo.class, 802L);
}
