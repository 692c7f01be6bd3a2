// Stand-in for the host's HTTP response head (its name is not in the plug-ins): the status code.
package com.google.android.apps.gsa.shared.io;

public class HttpResponseData {
    private final int responseCode;

    public HttpResponseData(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
