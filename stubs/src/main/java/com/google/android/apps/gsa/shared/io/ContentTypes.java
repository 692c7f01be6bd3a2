// Stand-in for the host's content-type helper.
package com.google.android.apps.gsa.shared.io;

import java.util.Map;

public final class ContentTypes {
    private ContentTypes() {
    }

    /** The MIME type of the Content-Type header, without parameters; null if there is none. */
    public static String getMimeType(Map<String, String> headers) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                String mimeType = header.getValue().split(";", 2)[0].trim();
                return mimeType.isEmpty() ? null : mimeType;
            }
        }
        return null;
    }
}
