// Stand-in for the host's search-service component: the service's state and helpers a worker asks
// for. The host sets what it has; the retry storage is the app's preferences.
package com.google.android.apps.gsa.search.core.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.state.BackgroundRetryState;
import com.google.android.apps.gsa.tasks.TaskScheduler;
import com.google.android.libraries.time.Clock;

public class SearchServiceComponent {
    public final SearchConfig searchConfig = new SearchConfig();
    public final BackgroundRetryState backgroundRetryState = new BackgroundRetryState();
    public final TaskScheduler taskScheduler = new TaskScheduler();
    public final Context applicationContext;
    public a.a_2<GsaConfigFlags> gsaConfigFlagsProvider;
    public a.a_2<SharedPreferences> retryStorage;
    public Clock clock = SystemClock::elapsedRealtimeNanos;

    public SearchServiceComponent(Context context, GsaConfigFlags configFlags) {
        applicationContext = context;
        gsaConfigFlagsProvider = () -> configFlags;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        retryStorage = () -> preferences;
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

    public Context applicationContext() {
        return applicationContext;
    }

    public Clock clock() {
        return clock;
    }

    /** The search config's switches. */
    public static class SearchConfig {
        public boolean backgroundRetryEnabled;

        public boolean isBackgroundRetryEnabled() {
            return backgroundRetryEnabled;
        }
    }
}
