// Stand-in for the host's search-service component: the states and services a worker is built
// from. The host fills the fields; each method hands out its field.
package com.google.android.apps.gsa.search.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.gsa.corpora.provider.CorporaProvider;
import com.google.android.apps.gsa.search.core.state.BackgroundRetryState;
import com.google.android.apps.gsa.search.core.state.LatencyState;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.core.state.SearchPlateState;
import com.google.android.apps.gsa.search.core.state.ServiceState;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.velour.VelourHost;
import com.google.android.apps.gsa.shared.velour.client.VelourClient;
import com.google.android.apps.gsa.tasks.TaskScheduler;
import com.google.android.libraries.clock.Clock;

import javax.inject.Provider;

public class SearchServiceComponent implements ServiceEnvironment {
    public Context context;
    public Clock clock;
    public final SearchConfig searchConfig = new SearchConfig();
    public final BackgroundRetryState backgroundRetryState = new BackgroundRetryState();
    public final TaskScheduler taskScheduler = new TaskScheduler();
    public Provider gsaConfigFlagsProvider;
    public Provider retryStorage;
    public QueryState queryState;
    public LatencyState latencyState;
    public NativeSrpUiState nativeSrpUiState;
    public SearchPlateState searchPlateState;
    public ServiceState serviceState;
    public ClientHolder clientHolder;
    public VelourHost velourHost;
    public VelourClient velourClient;
    public SharedPreferences sharedPreferences;
    public TaskRunner taskRunner;
    public CorporaProvider corporaProvider;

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

    public Provider gsaConfigFlagsProvider() {
        return gsaConfigFlagsProvider;
    }

    public Provider retryStorage() {
        return retryStorage;
    }

    /** The search config's switches. */
    public static class SearchConfig {
        public boolean backgroundRetryEnabled;

        public boolean isBackgroundRetryEnabled() {
            return backgroundRetryEnabled;
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    public QueryState queryState() {
        return queryState;
    }

    public LatencyState latencyState() {
        return latencyState;
    }

    public NativeSrpUiState nativeSrpUiState() {
        return nativeSrpUiState;
    }

    public SearchPlateState searchPlateState() {
        return searchPlateState;
    }

    public ServiceState serviceState() {
        return serviceState;
    }

    public ClientHolder clientHolder() {
        return clientHolder;
    }

    public VelourHost velourHost() {
        return velourHost;
    }

    public VelourClient velourClient() {
        return velourClient;
    }

    public SharedPreferences sharedPreferences() {
        return sharedPreferences;
    }

    public TaskRunner taskRunner() {
        return taskRunner;
    }

    public CorporaProvider corporaProvider() {
        return corporaProvider;
    }
}
