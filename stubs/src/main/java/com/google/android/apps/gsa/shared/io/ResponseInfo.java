// Stand-in for the host's response info: the response headers.
package com.google.android.apps.gsa.shared.io;

import java.util.Collections;
import java.util.Map;

public class ResponseInfo {
    public final Map<String, String> headers;

    public ResponseInfo(Map<String, String> headers) {
        this.headers = headers;
    }

    /** The info of a response of this content type; null for none. */
    public static ResponseInfo from(String contentType) {
        return contentType == null ? null : new ResponseInfo(Collections.singletonMap("Content-Type", contentType));
    }
}
