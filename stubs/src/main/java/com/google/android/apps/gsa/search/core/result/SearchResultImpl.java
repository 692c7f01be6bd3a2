// Stand-in for the host's search result. Its page is the request info it is given; its string,
// parcel and boolean extras are its result id, action data and state, each done once set.
package com.google.android.apps.gsa.search.core.result;

import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheData;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.search.shared.api.UriRequestInfo;
import com.google.android.apps.gsa.shared.io.DataConsumer;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.ResultCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class SearchResultImpl implements SearchResult, MutableSearchResult, OfflineCacheData {
    public final Query query;
    public final Query fallbackQuery;
    public final long requestId;
    public final ResultCallback callback;
    public final DataConsumer consumer;
    private final SettableFuture<UriRequestInfo> requestInfo = SettableFuture.create();
    private final SettableFuture<String> resultId = SettableFuture.create();
    private final SettableFuture<ActionData> actionData = SettableFuture.create();
    private final SettableFuture<Boolean> state = SettableFuture.create();
    public int[] types;
    public SearchResultInfo info;
    public boolean fromCache;
    public boolean done;

    public SearchResultImpl(Query query, Query fallbackQuery, long requestId, Object unused, ResultCallback callback,
            DataConsumer consumer) {
        this.query = query;
        this.fallbackQuery = fallbackQuery;
        this.requestId = requestId;
        this.callback = callback;
        this.consumer = consumer;
    }

    private static ListenableFuture doneOrPending(Object value) {
        return value == null ? SettableFuture.create() : Futures.immediateFuture(value);
    }

    @Override
    public boolean hasWebPage() {
        return requestInfo.isDone();
    }

    @Override
    public ListenableFuture getWebPageFuture() {
        return requestInfo;
    }

    @Override
    public ListenableFuture getQueryFuture() {
        return doneOrPending(query);
    }

    @Override
    public ListenableFuture getFallbackQueryFuture() {
        return doneOrPending(fallbackQuery);
    }

    @Override
    public ListenableFuture getStringExtraFuture() {
        return resultId;
    }

    @Override
    public ListenableFuture getParcelExtraFuture() {
        return actionData;
    }

    @Override
    public ListenableFuture getBooleanExtraFuture() {
        return state;
    }

    @Override
    public void setRequestInfo(UriRequestInfo requestInfo) {
        this.requestInfo.set(requestInfo);
    }

    @Override
    public void setResultId(String resultId) {
        this.resultId.set(resultId);
    }

    @Override
    public void setActionData(ActionData actionData) {
        this.actionData.set(actionData);
    }

    @Override
    public void setState(boolean state) {
        this.state.set(state);
    }

    @Override
    public void markFromCache() {
        fromCache = true;
    }

    @Override
    public void setTypes(int[] types) {
        this.types = types;
    }

    @Override
    public void setInfo(SearchResultInfo info) {
        this.info = info;
    }

    @Override
    public void markDone() {
        done = true;
    }

    @Override
    public String toString() {
        return "SearchResult[" + query + (fromCache ? ", from cache" : "") + (done ? ", done" : "") + "]";
    }
}
