// Stand-in for the host's search result as it is filled in.
package com.google.android.apps.gsa.search.core.result;

import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.search.shared.api.UriRequestInfo;

public interface MutableSearchResult {
    void setRequestInfo(UriRequestInfo requestInfo);

    void setResultId(String resultId);

    void setActionData(ActionData actionData);

    void setState(boolean state);

    void markFromCache();

    void setTypes(int[] types);

    void setInfo(SearchResultInfo info);

    void markDone();
}
