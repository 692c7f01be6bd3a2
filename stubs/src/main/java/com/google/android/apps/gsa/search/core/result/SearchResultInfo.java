// Stand-in for the host's search result info: its id and result options.
package com.google.android.apps.gsa.search.core.result;

import com.google.protos.search.result.nano.ResultOptions;

public class SearchResultInfo {
    public final String resultId;
    public final ResultOptions options;
    public final Boolean prefetched;

    public SearchResultInfo(String resultId, Object unused1, Object unused2, ResultOptions options, Boolean prefetched) {
        this.resultId = resultId;
        this.options = options;
        this.prefetched = prefetched;
    }
}
