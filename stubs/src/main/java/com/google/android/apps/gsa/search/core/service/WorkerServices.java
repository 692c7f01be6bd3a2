// Stand-in for the host's services handed to a search worker.
package com.google.android.apps.gsa.search.core.service;

import com.google.android.apps.gsa.search.core.state.SearchState;
import com.google.android.apps.gsa.search.core.state.SessionState;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

import javax.inject.Provider;

public class WorkerServices {
    private final SessionState sessionState;
    private final SearchState searchState;
    private final Provider configFlags;
    private final TaskRunner taskRunner;

    public WorkerServices(SessionState sessionState, SearchState searchState, Provider configFlags, TaskRunner taskRunner) {
        this.sessionState = sessionState;
        this.searchState = searchState;
        this.configFlags = configFlags;
        this.taskRunner = taskRunner;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public SearchState getSearchState() {
        return searchState;
    }

    public Provider getConfigFlags() {
        return configFlags;
    }

    public TaskRunner taskRunner() {
        return taskRunner;
    }
}
