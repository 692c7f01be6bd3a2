// Stand-in for the host's HTTP response: head and body.
package com.google.android.apps.gsa.shared.io;

public class HttpResponse {
    private final HttpResponseData responseData;
    private final DataSource body;

    public HttpResponse(HttpResponseData responseData, DataSource body) {
        this.responseData = responseData;
        this.body = body;
    }

    public HttpResponseData getResponseData() {
        return responseData;
    }

    public DataSource getBody() {
        return body;
    }
}
