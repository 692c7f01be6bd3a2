// Stand-in for the speech protocol's text query, an extension of the request. (Field numbers are not
// known here; nothing writes these messages.)
package com.google.speech.proto.nano;

import com.google.m.a.e;

public class TextQueryRequest {
    public static final e textQueryRequestExtension = e.b(11, TextQueryRequest.class, 0L);

    public int bitField0;
    public String text = "";
}
