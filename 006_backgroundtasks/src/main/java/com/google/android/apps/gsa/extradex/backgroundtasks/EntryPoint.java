/*
 * Implements BackgroundTaskFactory by building task objects from the services a caller passes in.
 * Both factory methods only construct a task and return it as a NonUiRunnable without running it,
 * so all the work happens when the caller runs it.
 */
package com.google.android.apps.gsa.extradex.backgroundtasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.gsa.search.core.BackgroundTaskFactory;
import com.google.android.apps.gsa.search.core.CoreServices;
import com.google.android.apps.gsa.search.core.SearchState;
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

public class EntryPoint
  implements BackgroundTaskFactory
{
  /**
   * Every argument except the LibraryComponent's dependencies is passed straight through.
   * forceRefresh and followUpTask reach the refresh task unchanged.
   */
  public NonUiRunnable createRefreshSearchDomainAndCookiesTask(Context context, LibraryComponent libraryComponent, CoreServices coreServices, GsaConfigFlags flags, HttpExecutor httpExecutor, AccountService accountService, SearchDomainSettings domainSettings, ConfigStore configStore, SearchUrlHelper urlHelper, TaskRunner taskRunner, SearchState searchState, boolean forceRefresh, NonUiRunnable followUpTask, PersistentState persistentState)
  {
    // The constructor takes the arguments in a different order from this method (flags,
    // configStore, accountService, urlHelper, httpExecutor, coreServices, ...). When the signature
    // changes, match each argument by position and type.
    return new RefreshDomainCookieTask(context, libraryComponent, flags, configStore, accountService, urlHelper, httpExecutor, coreServices, persistentState, taskRunner, searchState, domainSettings, forceRefresh, followUpTask);
  }

  /**
   * The preferences are handed to the task along with the same collaborators that AudioLogUploader
   * takes.
   */
  public NonUiRunnable createUploadAudioLogsTask(Context context, AccountState account, SharedPreferences preferences, HttpEngine httpEngine, AudioLogSource audioLogSource, TaskRunnerNonUi taskRunner, GsaConfigFlags flags, NetworkMonitor networkState, Provider configSupplier, Provider searchSupplier)
  {
    // Arguments are passed in the same order as this method's parameters.
    return new AudioLogUploadTask(context, account, preferences, httpEngine, audioLogSource, taskRunner, flags, networkState, configSupplier, searchSupplier);
  }
}
