// Stand-in for the host's factory of the search core's background tasks, which a plug-in provides.
package com.google.android.apps.gsa.search.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.gsa.search.core.config.ConfigStore;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.SearchDomainSettings;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.persistence.PersistentState;
import com.google.android.apps.gsa.services.account.AccountState;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.android.apps.gsa.shared.io.NetworkMonitor;
import com.google.android.apps.gsa.shared.util.concurrent.NonUiRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.android.apps.gsa.speech.logging.AudioLogSource;
import com.google.android.libraries.common.LibraryComponent;

import javax.inject.Provider;

public interface BackgroundTaskFactory {
    NonUiRunnable createRefreshSearchDomainAndCookiesTask(Context context, LibraryComponent libraryComponent,
            CoreServices coreServices, GsaConfigFlags flags, HttpExecutor httpExecutor, AccountService accountService,
            SearchDomainSettings domainSettings, ConfigStore configStore, SearchUrlHelper urlHelper,
            TaskRunner taskRunner, SearchState searchState, boolean forceRefresh, NonUiRunnable followUpTask,
            PersistentState persistentState);

    NonUiRunnable createUploadAudioLogsTask(Context context, AccountState account, SharedPreferences preferences,
            HttpEngine httpEngine, AudioLogSource audioLogSource, TaskRunnerNonUi taskRunner, GsaConfigFlags flags,
            NetworkMonitor networkState, Provider configSupplier, Provider searchSupplier);
}
