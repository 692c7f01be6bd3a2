// Stand-in for the host's search-service component: the states and services a worker is built
// from. The host fills the fields; each method hands out its field.
package com.google.android.apps.gsa.search.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.gsa.corpora.provider.CorporaProvider;
import com.google.android.apps.gsa.search.core.state.LatencyState;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.core.state.SearchPlateState;
import com.google.android.apps.gsa.search.core.state.ServiceState;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.velour.VelourHost;
import com.google.android.apps.gsa.shared.velour.client.VelourClient;
import com.google.android.libraries.clock.Clock;

public class SearchServiceComponent implements ServiceEnvironment {
    public Context context;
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
    public Clock clock;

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

    public Clock clock() {
        return clock;
    }
}
