// Stand-in for the speech service's options message; its fields are kept as read and written back.
package com.google.speech.service.proto.api;

import com.google.m.a.d;
import com.google.m.a.e;

public class ServiceOptions extends d {
    public static final e EXTENSION = e.b(11, ServiceOptions.class, 834L);
}
