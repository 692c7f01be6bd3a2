// Stand-in for the host's search result that observers watch: its values are set as they arrive,
// and update() tells the observers.
package com.google.android.apps.gsa.search.core.result;

import com.google.android.apps.gsa.async.stream.ResultStream;
import com.google.android.apps.gsa.shared.exception.GsaError;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Observable;

public class ObservableSearchResult extends Observable implements SearchResult {
    public final long requestId;
    public final ResultStream resultStream = new ResultStream();
    public final SettableFuture<String> previousPageToken = SettableFuture.create();
    public final SettableFuture<String> nextPageToken = SettableFuture.create();
    public final SettableFuture<Integer> pageIndex = SettableFuture.create();
    public final SettableFuture<int[]> corpusOrder = SettableFuture.create();
    public GsaError error;

    public ObservableSearchResult(long requestId) {
        this.requestId = requestId;
    }

    public ResultStream getResultStream() {
        return resultStream;
    }

    public void update() {
        setChanged();
        notifyObservers();
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public GsaError getError() {
        return error;
    }

    @Override
    public SettableFuture<String> getPreviousPageToken() {
        return previousPageToken;
    }

    @Override
    public SettableFuture<String> getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public SettableFuture<Integer> getPageIndex() {
        return pageIndex;
    }

    @Override
    public SettableFuture<int[]> getCorpusOrder() {
        return corpusOrder;
    }
}
