// Stand-in for the speech protocol's text query, an extension of the request. (Field numbers are not
// known here; nothing writes these messages.)
package com.google.speech.proto.nano;

import com.google.protobuf.nano.Extension;

public class TextQueryRequest {
    public static final Extension textQueryRequestExtension = Extension.createMessageTyped(11, TextQueryRequest.class, 0L);

    public int bitField0;
    public String text = "";
}
