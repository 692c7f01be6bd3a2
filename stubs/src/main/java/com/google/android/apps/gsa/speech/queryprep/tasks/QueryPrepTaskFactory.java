// Stand-in for the host's query preparation for speech requests.
package com.google.android.apps.gsa.speech.queryprep.tasks;

import com.google.android.apps.gsa.shared.search.Query;
import com.google.speech.proto.nano.QueryPrepRequest;

import java.util.concurrent.Callable;

public class QueryPrepTaskFactory {
    public QueryPrepTaskFactory(Object queryPrepSettings) {
    }

    public Callable<QueryPrepRequest> createTask(Query query, String requestId) {
        return QueryPrepRequest::new;
    }
}
