/*
 * Turns the pending flags in the shared BackgroundRetryState into scheduled work. The constructor
 * runs one check unless config flag 1024 is set. After that, a check runs whenever a state change
 * contains bit 2147483648. A check needs canRetry() to be true and flag 992 to be on. It then
 * takes at most one pending item, in this order: urgent retry, normal retry, then notification.
 * Retries go to RetryScheduler with an urgency argument, and the notification goes to
 * TaskScheduler as a named task.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.service.worker.Worker;
import com.google.android.apps.gsa.search.core.state.BackgroundRetryState;
import com.google.android.apps.gsa.search.core.state.StateChanges;
import com.google.android.apps.gsa.tasks.TaskScheduler;
import com.google.common.base.Preconditions;

import javax.inject.Provider;

public class BackgroundRetryWorker extends Worker {
    private final BackgroundRetryState stateStore;
    private final TaskScheduler taskScheduler;
    private final Provider configFlagsProvider;
    private RetryScheduler retryScheduler;

    public BackgroundRetryWorker(BackgroundRetryState stateStore, TaskScheduler taskScheduler,
            Provider configFlagsProvider, RetryScheduler retryScheduler) {
        super(41);
        this.stateStore = Preconditions.checkNotNull(stateStore);
        this.taskScheduler = Preconditions.checkNotNull(taskScheduler);
        this.configFlagsProvider = Preconditions.checkNotNull(configFlagsProvider);
        this.retryScheduler = retryScheduler;
        // When flag 1024 is on, nothing is scheduled at construction, so the first check waits for
        // a matching state change.
        if (!((GsaConfigFlags) this.configFlagsProvider.get()).getBoolean(1024)) {
            maybeStartRetry();
        }
    }

    public void onStateChanged(StateChanges stateChanges) {
        if (stateChanges.contains(2147483648L)) {
            maybeStartRetry();
        }
    }

    private final void maybeStartRetry() {
        // Each branch clears only its own flag, so other pending items stay set for later checks.
        // For example, if urgent and normal are both pending, one check schedules the urgent retry
        // and a later check schedules the normal one.
        if (this.stateStore.canRetry()
                && ((GsaConfigFlags) this.configFlagsProvider.get()).getBoolean(992)) {
            // Only the first pending request is handled, and its flag is cleared.
            if (this.stateStore.urgentRetryPending) {
                this.stateStore.urgentRetryPending = false;
                // The second argument is true only on this urgent path; the normal retry below
                // passes false with the same task id.
                this.retryScheduler.scheduleRetry(
                        "backgroundretry.attempt_background_retry_search", true);
            } else if (this.stateStore.retryPending) {
                this.stateStore.retryPending = false;
                this.retryScheduler.scheduleRetry(
                        "backgroundretry.attempt_background_retry_search", false);
            } else if (this.stateStore.notificationPending) {
                this.stateStore.notificationPending = false;
                // The notification id goes to TaskScheduler rather than RetryScheduler, so it
                // takes no urgency argument.
                this.taskScheduler.scheduleTask("backgroundretry.create_background_retry_notification");
            }
        }
    }
}
