// Stand-in for the host's request factory: a POST to the server the request info names.
package com.google.android.apps.gsa.network;

import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.voice.client.proto.common.RequestInfo;

public final class Requests {
    private Requests() {
    }

    public static HttpRequestData createRequest(RequestInfo requestInfo, String path) {
        return new HttpRequestData("POST", requestInfo.serverUrl + path);
    }
}
