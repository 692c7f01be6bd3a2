// Stand-in for the speech protocol's prepared query, an extension of the request. (Field numbers are
// not known here; nothing writes these messages.)
package com.google.speech.proto.nano;

import com.google.protobuf.nano.Extension;

public class QueryPrepRequest {
    public static final Extension queryPrepRequestExtension = Extension.createMessageTyped(11, QueryPrepRequest.class, 0L);
}
