// Stand-in for the host's worker entry point: the search service asks a plug-in for its worker.
package com.google.android.apps.gsa.search.core.service;

import com.google.android.apps.gsa.search.core.service.worker.Worker;

public interface WorkerEntryPoint {
    Worker createWorker(SearchServiceComponent searchServiceComponent);
}
