/*
 * Checks the worker from the autoretry EntryPoint against real SessionState and SearchState
 * objects, a mutable flag set and a TaskRunner on a direct executor. Before each test, the query
 * "weather" is left failed, with a search error and a pending error check. Each test then sends
 * StateChangeEvents and advances the main looper. It checks whether the query is committed again,
 * which flags the new query carries, and which event ids EventLogger recorded. The event log is
 * static, so it is cleared before each test.
 */
package com.google.android.apps.gsa.extradex.autoretry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.service.WorkerServices;
import com.google.android.apps.gsa.search.core.service.worker.SrpResponseListener;
import com.google.android.apps.gsa.search.core.state.SearchState;
import com.google.android.apps.gsa.search.core.state.SessionState;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.search.shared.actions.errors.SearchError;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.util.concurrent.MoreExecutors;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoRetryWorkerTest {
    private final SessionState sessionState = new SessionState();
    private final SearchState searchState = new SearchState();
    /**
     * set returns the same object, so the chained calls build one flag set; flag 883 is 500, the
     * delay after which the retry commits in the first test.
     */
    private final GsaConfigFlags flags = new GsaConfigFlags().set(1024, true).set(581, true).set(883, 500);
    /**
     * The failed query carries bits 43 and 44 and bit 0; the retried query keeps bit 0, drops 43
     * and 44 and adds bit 37.
     */
    private final Query failed = new Query("weather", (1L << 43) | (1L << 44) | 1L, 7L);

    @Before
    public void failSearch() {
        EventLogger.loggedEvents.clear();
        searchState.currentQuery = failed;
        searchState.searchError = new SearchError(failed, 32);
        sessionState.pendingErrorCheck = true;
    }

    private SrpResponseListener createWorker() {
        // The flags supplier is a lambda over the field, so later flags.set calls are seen by the
        // worker.
        return new EntryPoint().createWorker(new WorkerServices(sessionState, searchState, () -> flags,
                new TaskRunner(MoreExecutors.directExecutor())));
    }

    private void idleMainLooper(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void retriesFailedQueryAfterDelay() {
        SrpResponseListener worker = createWorker();
        worker.onStateChanged(new StateChangeEvent(1L << 26));
        // At 499 ms nothing is committed; the single extra millisecond reaches the 500 ms delay
        // and the retry runs.
        idleMainLooper(499);
        assertTrue(searchState.committedQueries.isEmpty());
        idleMainLooper(1);
        Query retried = searchState.committedQueries.get(0);
        assertEquals("weather", retried.getQueryChars());
        assertEquals((1L << 37) | 1L, retried.getFlags());
        assertEquals(Arrays.asList(609, 485), EventLogger.loggedEvents);
    }

    @Test
    public void retriesEachCommitOnceAndOnlyOnItsBit() {
        SrpResponseListener worker = createWorker();
        // An event with bit 25 alone does not consume the pending error check.
        worker.onStateChanged(new StateChangeEvent(1L << 25));
        assertTrue(sessionState.pendingErrorCheck);
        worker.onStateChanged(new StateChangeEvent(1L << 26));
        // Re-arming the check and sending bit 26 again still gives one commit in total, so a
        // failed commit is retried only once.
        sessionState.pendingErrorCheck = true;
        worker.onStateChanged(new StateChangeEvent(1L << 26));
        idleMainLooper(1000);
        assertEquals(1, searchState.committedQueries.size());
    }

    @Test
    public void skipsWhenBusyOrErrorNotRetryable() {
        // A busy search state suppresses the retry; the second worker then sees error code 16,
        // which, unlike 32, is not retried.
        searchState.busy = true;
        createWorker().onStateChanged(new StateChangeEvent(1L << 26));
        searchState.busy = false;
        searchState.searchError = new SearchError(failed, 16);
        sessionState.pendingErrorCheck = true;
        createWorker().onStateChanged(new StateChangeEvent(1L << 26));
        idleMainLooper(1000);
        assertTrue(searchState.committedQueries.isEmpty());
        assertTrue(EventLogger.loggedEvents.isEmpty());
    }

    @Test
    public void checksAtConstructionWithoutCommitWhenDisallowed() {
        flags.set(1024, false).set(581, false);
        // The worker checks for the error as soon as it is built, with no event sent; with both
        // flags off it logs 609 then 608 and commits nothing.
        createWorker();
        idleMainLooper(500);
        assertTrue(searchState.committedQueries.isEmpty());
        assertEquals(Arrays.asList(609, 608), EventLogger.loggedEvents);
    }
}
