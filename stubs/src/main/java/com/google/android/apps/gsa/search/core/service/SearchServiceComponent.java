// Stand-in for the host's search-service component: the states and services a worker is built
// from. The host fills the fields; each method hands out its field.
package com.google.android.apps.gsa.search.core.service;

import android.content.Context;

import com.google.android.apps.gsa.search.core.state.BackgroundRetryState;
import com.google.android.apps.gsa.tasks.TaskScheduler;
import com.google.android.libraries.clock.Clock;

public class SearchServiceComponent {
    public Context context;
    public Clock clock;
    public final SearchConfig searchConfig = new SearchConfig();
    public final BackgroundRetryState backgroundRetryState = new BackgroundRetryState();
    public final TaskScheduler taskScheduler = new TaskScheduler();
    public a.a_2 gsaConfigFlagsProvider;
    public a.a_2 retryStorage;

    public Clock clock() {
        return clock;
    }

    public Context applicationContext() {
        return context;
    }

    public SearchConfig searchConfig() {
        return searchConfig;
    }

    public BackgroundRetryState backgroundRetryState() {
        return backgroundRetryState;
    }

    public TaskScheduler taskScheduler() {
        return taskScheduler;
    }

    public a.a_2 gsaConfigFlagsProvider() {
        return gsaConfigFlagsProvider;
    }

    public a.a_2 retryStorage() {
        return retryStorage;
    }

    /** The search config's switches. */
    public static class SearchConfig {
        public boolean backgroundRetryEnabled;

        public boolean isBackgroundRetryEnabled() {
            return backgroundRetryEnabled;
        }
    }
}
