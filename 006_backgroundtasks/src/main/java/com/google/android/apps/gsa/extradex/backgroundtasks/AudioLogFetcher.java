/*
 * Asks a non-UI task runner to fill a new AudioLogInfo from the audio log source and account, then
 * waits a bounded time for the result. The constructor only stores its collaborators.
 * loadAudioLogInfo is the one method with logic, and it uses only the task runner, the source and
 * the account.
 */
package com.google.android.apps.gsa.extradex.backgroundtasks;

import android.content.Context;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.services.account.AccountState;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.NetworkMonitor;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.android.apps.gsa.speech.logging.AudioLogSource;
import com.google.android.apps.gsa.speech.tasks.info.AudioLogInfoTasks;
import com.google.speech.proto.api.AudioLogInfo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Provider;

class AudioLogFetcher
{
  final AccountState account;
  private final AudioLogSource audioLogSource;
  final HttpEngine httpEngine;
  final GsaConfigFlags flags;
  final NetworkMonitor networkState;
  final Provider searchSupplier;
  final Provider configSupplier;
  final Context mContext;
  private final TaskRunnerNonUi taskRunner;

  public AudioLogFetcher(Context context, AccountState account, HttpEngine httpEngine, AudioLogSource audioLogSource, TaskRunnerNonUi taskRunner, GsaConfigFlags flags, NetworkMonitor networkState, Provider configSupplier, Provider searchSupplier)
  {
    this.mContext = context;
    this.account = account;
    this.httpEngine = httpEngine;
    this.audioLogSource = audioLogSource;
    this.taskRunner = taskRunner;
    this.flags = flags;
    this.networkState = networkState;
    this.configSupplier = configSupplier;
    this.searchSupplier = searchSupplier;
  }

  // Waits at most one second; returns null when the info is not available in time.
  final AudioLogInfo loadAudioLogInfo()
  {
    // runNonUiTask hands the fill task to the background runner and returns at once with a Future.
    // The result is read only through that Future.
    Future future = this.taskRunner.runNonUiTask(AudioLogInfoTasks.createFillTask(this.audioLogSource, new AudioLogInfo(), this.account));
    AudioLogInfo info;
    try
    {
      // Blocks the calling thread until the task completes or 1000 ms pass, whichever comes first.
      info = (AudioLogInfo)future.get(1000L, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException e)
    {
      // Interruption, task failure and timeout all end in the same null, so a caller cannot tell
      // them apart.
      info = null;
    }
    catch (ExecutionException e)
    {
      info = null;
    }
    catch (TimeoutException e)
    {
      info = null;
    }
    return info;
  }
}
