// Stand-in for the host's HTTP request description: URL, traffic tag, cacheability.
package com.google.android.apps.gsa.shared.io;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public final class HttpRequestData {
    public final URL url;
    public final int trafficTag;
    public final boolean cacheable;

    HttpRequestData(URL url, int trafficTag, boolean cacheable) {
        this.url = url;
        this.trafficTag = trafficTag;
        this.cacheable = cacheable;
    }

    public static Builder newCacheableGetBuilder() {
        return new Builder(true);
    }

    public static Builder newNonCacheableGetBuilder() {
        return new Builder(false);
    }

    public static final class Builder {
        private final boolean cacheable;
        private URL url;
        private int trafficTag;

        Builder(boolean cacheable) {
            this.cacheable = cacheable;
        }

        public Builder url(String url) throws MalformedURLException {
            this.url = new URL(url);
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
            return new HttpRequestData(url, trafficTag, cacheable);
        }
    }
}
