// Stand-in for the host's request info builder: a new request id, and the speech logging server
// on the search domain.
package com.google.android.apps.gsa.services.request.info;

import com.google.android.apps.gsa.search.core.config.SearchSettings;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.services.account.AccountState;
import com.google.voice.client.proto.common.RequestInfo;

import java.util.UUID;

public class RequestInfoBuilder {
    private final SearchUrlHelper urlHelper;

    public RequestInfoBuilder(AccountState account, SearchSettings settings, SearchUrlHelper urlHelper) {
        this.urlHelper = urlHelper;
    }

    public RequestInfo build() {
        RequestInfo info = new RequestInfo();
        info.requestId = UUID.randomUUID().toString();
        info.serverUrl = urlHelper.getSpeechLoggingUrl();
        return info;
    }
}
