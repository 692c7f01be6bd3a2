// Stand-in for the host's HTTP request description: method and URL, and for GET requests made with
// a builder, the traffic tag and whether a cached answer may serve.
package com.google.android.apps.gsa.shared.io;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpRequestData {
    public final String method;
    public final String url;
    public int trafficTag;
    public boolean cacheable;

    public HttpRequestData(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static Builder newCacheableGetBuilder() {
        return new Builder(true);
    }

    public static Builder newNonCacheableGetBuilder() {
        return new Builder(false);
    }

    public static final class Builder {
        private final boolean cacheable;
        private String url;
        private int trafficTag;

        Builder(boolean cacheable) {
            this.cacheable = cacheable;
        }

        public Builder url(String url) throws MalformedURLException {
            this.url = new URL(url).toString();
            return this;
        }

        public Builder url(Uri uri) throws MalformedURLException {
            return url(uri.toString());
        }

        public Builder trafficTag(int tag) {
            this.trafficTag = tag;
            return this;
        }

        public HttpRequestData build() {
            HttpRequestData request = new HttpRequestData("GET", url);
            request.trafficTag = trafficTag;
            request.cacheable = cacheable;
            return request;
        }
    }
}
