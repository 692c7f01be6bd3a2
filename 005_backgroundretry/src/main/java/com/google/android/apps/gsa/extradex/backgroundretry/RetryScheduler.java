package com.google.android.apps.gsa.extradex.backgroundretry;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.sidekick.main.kato.ScheduledTaskService;
import com.google.android.apps.gsa.sidekick.main.kato.ScheduledTaskType;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;

import javax.inject.Provider;

/**
 * Schedules tasks to retry a search.
 */
public class RetryScheduler {
  private final Provider flagsProvider;
  private final Provider prefsProvider;
  private final GcmNetworkManager scheduler;
  private final Object mLock = new Object();
  private int retryCount;
  private String pendingTag;
  private final com.google.android.libraries.time.Clock clock;
  /**
   * Set once the stored state has been loaded; the constructor checks it under mLock before
   * reading preferences.
   */
  private boolean mInitialized = false;

  /**
   * Creates a new instance, reading the retry count and pending task from
   * SharedPreferences.
   *
   * @param flags the main GSA config flag set
   * @param prefs the preferences to persist the task and attempt count to
   * @param scheduler the task scheduler
   * @param clock for measuring elapsed real time
   */
  public RetryScheduler(Provider flags,
			Provider prefs, GcmNetworkManager scheduler,
			com.google.android.libraries.time.Clock clock) {
    this.scheduler = scheduler;
    this.prefsProvider = prefs;
    this.flagsProvider = flags;
    this.clock = clock;
    // Loads the persisted attempt count and pending tag, so after a restart the backoff sequence
    // continues and the earlier task can still be cancelled.
    synchronized(this.mLock) {
	if(!this.mInitialized) {
		this.retryCount = ((SharedPreferences) this.prefsProvider.get()).getInt("background_retry_num_attempts", 0);
		this.pendingTag = ((SharedPreferences) this.prefsProvider.get()).getString("background_retry_task_id", null);
		this.mInitialized = true;
	}
    }
  }

  /**
   * Generates the scheduling window for the next retry based on an exponential
   * backoff policy with parameters defined by config flags and the current task
   * attempt state.
   *
   * @return a pair with the first and second values representing the start and
   *         end of the window, respectively
   */
  private final Pair getBackoffWindow() {
    // The first value is the exponent base and the second is the scale of each window.
    long base = ((GsaConfigFlags) this.flagsProvider.get()).getInteger(1122);
    long backoff = ((GsaConfigFlags) this.flagsProvider.get()).getInteger(1002);
    int attempts;
    synchronized (this.mLock) {
      attempts = this.retryCount;
    }
    // setExecutionWindow takes seconds, hence the division by 1000. Example: base 2, scale 30000,
    // three earlier attempts gives 2^3 * 30000 / 1000 = 240, and the window runs from 210 to 240.
    // With no earlier attempts the window starts at 0.
    long nextBackoff = (long) (Math.pow(base, attempts) * backoff / 1000.0);
    long fuzz = backoff / 1000L;
    return Pair.create(nextBackoff - fuzz, nextBackoff);
  }

  /**
   * Persists the state of the next background retry, if any.
   */
  private final void persistState() {
    ((SharedPreferences) this.prefsProvider.get()).edit()
        .putInt("background_retry_num_attempts", this.retryCount)
        .putString("background_retry_task_id", this.pendingTag).apply();
  }

  /**
   * Cancels any pending retry and schedules a new background retry for the given
   * background task name, unless the maximum number of attempts has been reached.
   *
   * @param taskName name of the background task to run on retry
   * @param bypassAttemptCountForSchedule whether to reset the attempt count before scheduling
   */
  public final synchronized void scheduleRetry(String taskName, boolean bypassAttemptCountForSchedule) {
    // A null task name does nothing at all; any pending task and the count are left as they are.
    if (taskName != null) {
      synchronized (this.mLock) {
        // Cancels before scheduling, so at most one retry task from this class is pending at a
        // time.
        if (this.pendingTag != null) {
          this.scheduler.cancelTask(this.pendingTag, ScheduledTaskService.class);
          this.pendingTag = null;
        }
        persistState();
      }
      synchronized (this.mLock) {
        // Resetting the count makes the new schedule start with the shortest window.
        if (bypassAttemptCountForSchedule) {
          this.retryCount = 0;
          this.pendingTag = null;
          persistState();
        } else if (this.retryCount >= ((GsaConfigFlags) this.flagsProvider.get()).getInteger(1126)) {
          this.retryCount = 0;
          this.pendingTag = null;
          persistState();
          ((SharedPreferences) this.prefsProvider.get()).edit().remove("background_retry_query_string").apply();
          EventLogger.recordEvent(646);
          return;
        }
      }
      // Computed after any reset above, so a bypass uses an attempt count of 0.
      Pair backoffWindow = getBackoffWindow();
      Bundle extras = new Bundle();
      extras.putInt(ScheduledTaskType.class.getSimpleName(), 1);
      extras.putString("VBTName", taskName);
      synchronized (this.mLock) {
        // Hashes the name, elapsed nanos and thread id, giving a fresh tag per schedule that the
        // cancel above can target.
        this.pendingTag = Integer.toString((taskName + this.clock.elapsedRealtimeNanos()
            + Thread.currentThread().getId()).hashCode());
        OneoffTask.Builder builder = new OneoffTask.Builder();
        builder.tag = this.pendingTag;
        builder = builder.setExecutionWindow(
            (Long) backoffWindow.first, (Long) backoffWindow.second);
        builder.giL = 0;
        builder = builder.setService(ScheduledTaskService.class);
        builder.giN = true;
        builder.giO = true;
        builder.extras = extras;
        OneoffTask task = builder.build();
        this.scheduler.schedule(task);
        // Incremented only after scheduling, so the next call's exponent counts scheduled
        // attempts.
        this.retryCount++;
        persistState();
      }
    }
  }
}
