// Stand-in for the host's HTTP request description: method and URL.
package com.google.android.apps.gsa.shared.io;

public class HttpRequestData {
    public final String method;
    public final String url;

    public HttpRequestData(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
