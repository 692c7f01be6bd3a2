/*
 * Schedules one delayed resubmission of a query whose search failed with a retryable error. The
 * constructor and onStateChanged both lead into scheduleAutoRetry. It consumes the session's
 * pending-check flag, tests the current error and query, and records the commit id so that each
 * commit is retried at most once. It then posts a UI task, which recommits the rebuilt query only
 * if a config flag allows it, and logs either outcome.
 */
package com.google.android.apps.gsa.extradex.autoretry;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.service.worker.SrpResponseListener;
import com.google.android.apps.gsa.search.core.state.SearchState;
import com.google.android.apps.gsa.search.core.state.SessionState;
import com.google.android.apps.gsa.search.core.state.StateChange;
import com.google.android.apps.gsa.search.shared.actions.errors.SearchError;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

public class AutoRetryWorker extends SrpResponseListener {
    private final Provider configFlags;
    /**
     * Holds the commit ids already retried. The set only grows for the worker's lifetime, so a
     * second retry of the same commit is always refused.
     */
    private final Set retriedCommitIds = new HashSet();
    final SearchState searchState;
    private final SessionState sessionState;
    private final TaskRunner taskRunner;

    public AutoRetryWorker(SessionState sessionState, SearchState searchState, Provider configFlags, TaskRunner taskRunner) {
        super(36);
        this.sessionState = Preconditions.checkNotNull(sessionState);
        this.searchState = Preconditions.checkNotNull(searchState);
        this.taskRunner = Preconditions.checkNotNull(taskRunner);
        this.configFlags = configFlags;
        // When config flag 1024 is off, an error check that is already pending at construction
        // runs now, instead of waiting for the next state change.
        if (!((GsaConfigFlags) configFlags.get()).getBoolean(1024)) {
            scheduleAutoRetry();
        }
    }

    @Override
    public void onStateChanged(StateChange stateChange) {
        // Only this change bit triggers a check; all other state changes are ignored.
        if (stateChange.hasChanged(67108864L)) {
            scheduleAutoRetry();
        }
    }

    private void scheduleAutoRetry() {
        // Consume the pending flag so each error is checked only once.
        boolean errorCheckPending = false;
        // The flag is cleared before the conditions are tested, so an error that fails them is not
        // looked at again.
        if (this.sessionState.pendingErrorCheck) {
            this.sessionState.pendingErrorCheck = false;
            errorCheckPending = true;
        }
        if (errorCheckPending) {
            Query currentQuery = this.searchState.currentQuery;
            SearchError error = this.searchState.getSearchError();
            // A retry needs all five conditions: an error with flag 32, a retryable current query,
            // a commit not yet retried, and a search state that is not busy.
            if (error != null && error.hasFlag(32) && currentQuery.isRetryable() && !this.retriedCommitIds.contains(currentQuery.getCommitId()) && !this.searchState.isBusy()) {
                EventLogger.logEvent(609);
                // The retry is built from the query stored on the error, not from currentQuery,
                // and three flag bits are adjusted on that copy.
                final Query retryQuery = error.getQuery().toBuilder().updateFlags(0L, 137438953472L).updateFlags(8796093022208L, 0).updateFlags(17592186044416L, 0).build();
                // The commit id is recorded before the delay, so a state change during the wait
                // cannot schedule a duplicate.
                this.retriedCommitIds.add(currentQuery.getCommitId());
                // The delay comes from config integer 883.
                this.taskRunner.runUiDelayed(new NamedUiRunnable("autoRetryQueryTask") {
                    @Override
                    public void run() {
                        // Flag 581 is read when the task runs, not when it is scheduled; if it is
                        // off, only event 608 is logged.
                        if (((GsaConfigFlags) AutoRetryWorker.this.configFlags.get()).getBoolean(581)) {
                            AutoRetryWorker.this.searchState.commitQuery(retryQuery);
                            EventLogger.logEvent(485);
                            return;
                        }
                        EventLogger.logEvent(608);
                    }
                }, ((GsaConfigFlags) this.configFlags.get()).getInteger(883));
            }
        }
    }
}
