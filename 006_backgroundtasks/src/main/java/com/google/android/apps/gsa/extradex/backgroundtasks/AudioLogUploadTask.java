/*
 * Runs as named background work that uploads the pending audio logs of one account. The uploader
 * is built once in the constructor from the given services and is shared by every run. Each run
 * passes it the account name read at that moment.
 */
package com.google.android.apps.gsa.extradex.backgroundtasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.services.account.AccountState;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.NetworkMonitor;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.android.apps.gsa.speech.logging.AudioLogSource;

import javax.inject.Provider;

/**
 * Uploads the audio logs stored for the current account, as background work.
 */
class AudioLogUploadTask extends NamedRunnable
{
  private final AccountState account;
  private final AudioLogUploader uploader;

  AudioLogUploadTask(Context context, AccountState account, SharedPreferences preferences, HttpEngine httpEngine, AudioLogSource audioLogSource, TaskRunnerNonUi taskRunner, GsaConfigFlags flags, NetworkMonitor networkState, Provider configSupplier, Provider searchSupplier)
  {
    super("AudioLogUploadTask");
    this.account = account;
    this.uploader = new AudioLogUploader(context, account, httpEngine, audioLogSource, taskRunner, flags, networkState, configSupplier, searchSupplier);
  }

  public void run()
  {
    // The name is read when the task runs rather than stored, so a later run uses whatever name
    // the account state then holds.
    this.uploader.uploadPendingLogs(this.account.getAccountName());
  }
}
