// Stand-in for the host's web page: the request, the response headers and a source of the body.
package com.google.android.apps.gsa.search.shared.api;

import android.webkit.WebResourceResponse;

import com.google.android.apps.gsa.shared.io.ContentTypes;
import com.google.android.apps.gsa.shared.io.ResponseInfo;
import com.google.common.base.Supplier;

import java.io.InputStream;
import java.util.Map;

public class WebPage {
    public final UriRequest request;
    public final Map<String, String> headers;
    private final Supplier content;

    public WebPage(UriRequest request, ResponseInfo responseInfo, Supplier content) {
        this.request = request;
        this.headers = responseInfo.headers;
        this.content = content;
    }

    /** A response reading the body from its start. */
    public WebResourceResponse getResponse() {
        return new WebResourceResponse(ContentTypes.getMimeType(headers), null, (InputStream) content.get());
    }
}
