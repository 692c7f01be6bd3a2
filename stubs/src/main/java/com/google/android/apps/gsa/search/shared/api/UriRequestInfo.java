// Stand-in for the host's request info of a search result: the page it was answered with.
package com.google.android.apps.gsa.search.shared.api;

import com.google.android.apps.gsa.shared.io.ResponseInfo;
import com.google.common.base.Supplier;

public class UriRequestInfo extends WebPage {
    public UriRequestInfo(UriRequest request, ResponseInfo responseInfo, Supplier content) {
        super(request, responseInfo, content);
    }
}
