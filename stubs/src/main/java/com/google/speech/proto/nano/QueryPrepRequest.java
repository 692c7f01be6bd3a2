// Stand-in for the speech protocol's prepared query, an extension of the request. (Field numbers are
// not known here; nothing writes these messages.)
package com.google.speech.proto.nano;

import com.google.m.a.e;

public class QueryPrepRequest {
    public static final e queryPrepRequestExtension = e.b(11, QueryPrepRequest.class, 0L);
}
