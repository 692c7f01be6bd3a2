// Stand-in for the speech protocol's search response, an extension of the response. (Field numbers
// are not known here; nothing writes these messages.)
package com.google.speech.proto.nano;

import com.google.protobuf.nano.Extension;
import com.google.schema.clockwork.nano.ClockworkResponse;

public class SearchResponse {
    public static final Extension searchResponseExtension = Extension.createMessageTyped(11, SearchResponse.class, 0L);

    public ClockworkResponse clockworkResponse;
}
