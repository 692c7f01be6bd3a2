// Stand-in for the host's dependencies handed to a search-service worker.
package com.google.android.apps.gsa.search.core.service;

import android.content.Context;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.state.ActionState;
import com.google.android.apps.gsa.search.core.state.ClockworkState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.shared.extradex.ExtradexLoader;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.android.libraries.clock.Clock;

import javax.inject.Provider;

public class WorkerDependencies {
    private final Context context;
    private final SharedComponents sharedComponents;
    private final Clock clock;
    private final TaskRunner taskRunner;
    private final GsaConfigFlags configFlags;
    private final QueryState queryState;
    private final ActionState actionState;
    private final ClockworkState clockworkState;
    private final Provider actionsClientStateProvider;
    private final Provider networkHelperProvider;
    private final Provider accountInfoProvider;

    public WorkerDependencies(Context context, SharedComponents sharedComponents, Clock clock, TaskRunner taskRunner,
            GsaConfigFlags configFlags, QueryState queryState, ActionState actionState, ClockworkState clockworkState,
            Provider actionsClientStateProvider, Provider networkHelperProvider, Provider accountInfoProvider) {
        this.context = context;
        this.sharedComponents = sharedComponents;
        this.clock = clock;
        this.taskRunner = taskRunner;
        this.configFlags = configFlags;
        this.queryState = queryState;
        this.actionState = actionState;
        this.clockworkState = clockworkState;
        this.actionsClientStateProvider = actionsClientStateProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.accountInfoProvider = accountInfoProvider;
    }

    public Context getContext() {
        return context;
    }

    public SharedComponents getSharedComponents() {
        return sharedComponents;
    }

    public Clock getClock() {
        return clock;
    }

    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    public GsaConfigFlags gsaConfigFlags() {
        return configFlags;
    }

    public QueryState getQueryState() {
        return queryState;
    }

    public ActionState getActionState() {
        return actionState;
    }

    public ClockworkState getClockworkState() {
        return clockworkState;
    }

    public Provider getActionsClientStateProvider() {
        return actionsClientStateProvider;
    }

    public Provider getNetworkHelperProvider() {
        return networkHelperProvider;
    }

    public Provider getAccountInfoProvider() {
        return accountInfoProvider;
    }

    /** The components the host shares between its services. */
    public static class SharedComponents {
        private final ExtradexLoader extradexLoader;
        private final SpeechSettings speechSettings;
        private final Provider searchCoreProvider;
        private final Provider searchUrlHelperProvider;

        public SharedComponents(ExtradexLoader extradexLoader, SpeechSettings speechSettings,
                Provider searchCoreProvider, Provider searchUrlHelperProvider) {
            this.extradexLoader = extradexLoader;
            this.speechSettings = speechSettings;
            this.searchCoreProvider = searchCoreProvider;
            this.searchUrlHelperProvider = searchUrlHelperProvider;
        }

        public ExtradexLoader getExtradexLoader() {
            return extradexLoader;
        }

        public SpeechSettings getSpeechSettings() {
            return speechSettings;
        }

        public Provider getSearchCoreProvider() {
            return searchCoreProvider;
        }

        public Provider getSearchUrlHelperProvider() {
            return searchUrlHelperProvider;
        }
    }
}
