/*
 * Rebuilds a finished search result from a cached blob. The bytes are parsed as a
 * CachedSearchResult message, and its query, request URI, response info, result id, action data
 * and state are restored onto a new SearchResultImpl that also carries the callback and data
 * consumer given at construction. A query or response info that cannot be restored ends the call
 * with a RuntimeException rather than a null result, so the future running this callable fails.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import android.net.Uri;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.proto.CachedSearchResult;
import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.search.core.result.SearchResultImpl;
import com.google.android.apps.gsa.search.core.result.SearchResultInfo;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.search.shared.api.UriRequest;
import com.google.android.apps.gsa.search.shared.api.UriRequestInfo;
import com.google.android.apps.gsa.shared.io.DataConsumer;
import com.google.android.apps.gsa.shared.io.ResponseInfo;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.ProtoUtils;
import com.google.android.apps.gsa.shared.util.concurrent.ResultCallback;
import com.google.protos.search.result.nano.ResultOptions;

import java.util.concurrent.Callable;

final class CacheDeserializeCallable implements Callable<SearchResult> {
      final byte[] blob;
      final ResultCallback callback;
      final DataConsumer consumer;

      CacheDeserializeCallable(byte[] blob, ResultCallback callback, DataConsumer consumer) {
        this.blob = blob;
        this.callback = callback;
        this.consumer = consumer;
      }

      @Override
      public SearchResult call() {
        CachedSearchResult cacheBlob = (CachedSearchResult) ProtoUtils.mergeFrom(
            new CachedSearchResult(), ProtoUtils.wrap(blob));
        // A null query here skips all later steps and leads to the exception at the end.
        Query query = SearchResultBlobs.unmarshallQuery(cacheBlob.query);
        SearchResultImpl searchResult;
        if (query == null) {
          searchResult = null;
        } else {
          searchResult = new SearchResultImpl(query, null, 1L, null, callback, consumer);
          UriRequest request = new UriRequest(Uri.parse(cacheBlob.uri));
          ResponseInfo responseInfo = ResponseInfo.from(cacheBlob.responseInfo);
          // The result built above is dropped when the stored response info cannot be restored.
          if (responseInfo == null) {
            searchResult = null;
          } else {
            SearchResultBlobs.CachedContent content = new SearchResultBlobs.CachedContent(cacheBlob);
            searchResult.setRequestInfo(
                new UriRequestInfo(request, responseInfo, content));
            searchResult.setResultId(cacheBlob.resultId);
            // Action data is optional; when it cannot be restored the result simply keeps none.
            ActionData actionData = SearchResultBlobs.unmarshallActionData(cacheBlob.actionData);
            if (actionData != null) {
              searchResult.setActionData(actionData);
            }
            searchResult.setState(cacheBlob.state);
            searchResult.markFromCache();
            // The result is given an empty type list and disabled result options.
            searchResult.setTypes(new int[0]);
            ResultOptions options = new ResultOptions();
            options.enabled = false;
            // marks the option as explicitly set
            options.bitField0 |= 8;
            searchResult.setInfo(new SearchResultInfo(
                cacheBlob.resultId, null, null, options, Boolean.valueOf(false)));
            // Runs last, after every field above has been filled in.
            searchResult.markDone();
          }
        }
        if (searchResult == null) {
          throw new RuntimeException("Couldn't deserialize blob content to SearchResult.");
        }
        return searchResult;
      }
    }
