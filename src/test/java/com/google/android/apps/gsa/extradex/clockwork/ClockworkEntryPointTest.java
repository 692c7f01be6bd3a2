/*
 * Tests the Clockwork worker that EntryPoint.createWorker builds from WorkerDependencies, driving
 * it only through onStateChanged. Text queries pending under the "clockwork" key in QueryState go
 * through a QueryPipeline, and the watch response is stored as a search result. A pending action
 * in ClockworkState is instead turned into a ClockworkResponse on that state. Tests set up the
 * shared state objects and the account, client-state and converter-class fields before or around
 * createWorker. QueryPipeline.sentRequests and LogUtil.logged are static lists, so they are
 * cleared before each test.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.apps.gsa.accounts.info.AccountInfo;
import com.google.android.apps.gsa.pipeline.QueryPipeline;
import com.google.android.apps.gsa.search.core.SearchCore;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.fetch.SearchResultFetcher;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.service.WorkerDependencies;
import com.google.android.apps.gsa.search.core.state.ActionState;
import com.google.android.apps.gsa.search.core.state.ClockworkState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.search.shared.actions.ActionsPluginConverter;
import com.google.android.apps.gsa.search.shared.actions.PuntAction;
import com.google.android.apps.gsa.search.shared.actions.VoiceAction;
import com.google.android.apps.gsa.search.shared.actions.util.CardDecision;
import com.google.android.apps.gsa.search.shared.client.ActionsClientState;
import com.google.android.apps.gsa.shared.extradex.ExtradexLoader;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.NetworkHelper;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.common.LogUtil;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.assistant.actions.nano.ActionCard;
import com.google.assistant.actions.nano.IntentExtra;
import com.google.assistant.actions.nano.SurroundingContext;
import com.google.assistant.actions.nano.UserProfile;
import com.google.context.proto.nano.ContextItem;
import com.google.context.proto.nano.SurroundingElement;
import com.google.schema.clockwork.nano.ClockworkResponse;
import com.google.schema.speech.config.nano.SpeechServiceConfig;
import com.google.speech.proto.nano.QueryPrepRequest;
import com.google.speech.proto.nano.S3Request;
import com.google.speech.proto.nano.TextQueryRequest;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockworkEntryPointTest {
    private final QueryState queryState = new QueryState();
    private final ActionState actionState = new ActionState();
    private final ClockworkState clockworkState = new ClockworkState();
    /**
     * Not final, so a test can swap in an account without a token before building the worker. The
     * supplier passed in createWorker reads this field each time it is called.
     */
    private AccountInfo account = new AccountInfo(new Account("user@example.com", "com.google"), "token");
    /**
     * Defaults to a wake-up time of 0 and no client context. The supplier in createWorker reads
     * the field when called, so a test may replace it before running the worker.
     */
    private ActionsClientState actionsClientState = new ActionsClientState(0, null);
    /**
     * The class name handed to ExtradexLoader. A test sets a name that cannot be loaded to make
     * loading the actions plugin fail.
     */
    private String converterClass = ActionsPluginConverter.class.getName();

    /**
     * Both lists are static, so entries left from an earlier test would break the index-based
     * assertions.
     */
    @Before
    public void clearLogs() {
        QueryPipeline.sentRequests.clear();
        LogUtil.logged.clear();
    }

    /**
     * Each call builds a new worker over the same state objects held by this test. The account and
     * the actions client state go in as suppliers that read this test's fields.
     */
    private ClockworkTextSearchWorker createWorker() {
        SpeechSettings speech = new SpeechSettings(new HttpEngine(), SpeechServiceConfig::new);
        WorkerDependencies deps = new WorkerDependencies(RuntimeEnvironment.getApplication(),
                new WorkerDependencies.SharedComponents(new ExtradexLoader(converterClass), speech,
                        SearchCore::new, SearchUrlHelper::new),
                SystemClock::elapsedRealtime, new TaskRunner(MoreExecutors.directExecutor()), new GsaConfigFlags(),
                queryState, actionState, clockworkState, () -> actionsClientState, NetworkHelper::new,
                () -> account);
        return (ClockworkTextSearchWorker) new EntryPoint().createWorker(deps);
    }

    /**
     * Stores a new query as the pending query under the "clockwork" key and returns it, so tests
     * can later look up its result or compare it by identity.
     */
    private Query commit(String text, long flags, long commitId) {
        Query query = new Query(text, flags, commitId);
        queryState.pendingQueries.put("clockwork", query);
        return query;
    }

    /**
     * Runs everything queued on the main looper. Tests call this after onStateChanged and before
     * they check pipeline results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textSearchPutsWatchResponseIntoQueryState() {
        ClockworkTextSearchWorker worker = createWorker();
        Query query = commit("weather in paris", Query.FLAG_TEXT, 5L);
        // The event value 1 makes the worker take the pending text query. The spoken-query test
        // shows that the 1L << 9 event leaves the query pending.
        worker.onStateChanged(new StateChangeEvent(1));
        idle();

        // Two requests are sent: first a query-prep request carrying the clockwork text client id,
        // then the text query request holding the query string.
        S3Request speech = QueryPipeline.sentRequests.get(0);
        assertEquals("voicesearch-clockwork-text", speech.clientId);
        assertTrue(speech.getExtension(QueryPrepRequest.queryPrepRequestExtension) instanceof QueryPrepRequest);
        TextQueryRequest text = (TextQueryRequest) QueryPipeline.sentRequests.get(1)
                .getExtension(TextQueryRequest.textQueryRequestExtension);
        assertEquals("weather in paris", text.text);
        assertEquals(1, text.bitField0);
        // The stored result's punt card repeats the query text, the request URI carries it as q,
        // and the log context holds commit id 5 from commit.
        SearchResultFetcher.Result result = (SearchResultFetcher.Result) queryState.searchResults.get(query);
        assertArrayEquals(new String[] {"weather in paris"}, result.clockworkResponse.puntCard.lines);
        assertEquals("weather in paris", result.request.uri.getQueryParameter("q"));
        assertEquals(5L, result.logContext.commitId);
        assertEquals(Arrays.asList(query), queryState.finishedQueries);
        // When the query is done the worker clears its query and pipeline. The next test shows
        // that this is what lets a later query through.
        assertNull(worker.query);
        assertNull(worker.queryPipeline);
    }

    @Test
    public void dropsQueryWhileOneIsInFlightAndTakesTheNextAfterwards() {
        ClockworkTextSearchWorker worker = createWorker();
        Query first = commit("first", Query.FLAG_TEXT, 1L);
        worker.onStateChanged(new StateChangeEvent(1));
        // The looper has not been idled, so the first query is still in flight. The second query
        // is dropped with a warning and never gets a result.
        Query dropped = commit("second", Query.FLAG_TEXT, 2L);
        worker.onStateChanged(new StateChangeEvent(1));
        assertEquals(Arrays.asList("W/ClockworkWorker: Clockwork request already in progress!"), LogUtil.logged);
        idle();
        // Idling let the first query finish, so the worker is free again and accepts the third
        // one.
        Query third = commit("third", Query.FLAG_TEXT, 3L);
        worker.onStateChanged(new StateChangeEvent(1));
        idle();
        assertEquals(Arrays.asList(first, third), queryState.finishedQueries);
        assertNull(queryState.searchResults.get(dropped));
    }

    @Test
    public void pipelineErrorOnlyDisposes() {
        // An account without a token makes the pipeline fail before it sends anything. The worker
        // then only disposes of the pipeline and records no result and no finished query.
        account = new AccountInfo(new Account("user@example.com", "com.google"), null);
        ClockworkTextSearchWorker worker = createWorker();
        commit("no token", Query.FLAG_TEXT, 1L);
        worker.onStateChanged(new StateChangeEvent(1));
        idle();
        assertTrue(QueryPipeline.sentRequests.isEmpty());
        assertTrue(queryState.searchResults.isEmpty());
        assertTrue(queryState.finishedQueries.isEmpty());
        assertNull(worker.query);
        assertNull(worker.queryPipeline);
    }

    @Test
    public void spokenQueryFailsTheTextCheckAndOtherBitsTakeNoQuery() {
        ClockworkTextSearchWorker worker = createWorker();
        // Flags 0 leaves out FLAG_TEXT. The 1L << 9 event does not take the pending query, while
        // event 1 rejects it with IllegalArgumentException and starts no pipeline.
        Query spoken = commit("spoken", 0L, 1L);
        worker.onStateChanged(new StateChangeEvent(1L << 9));
        assertSame(spoken, queryState.pendingQueries.get("clockwork"));
        assertThrows(IllegalArgumentException.class, () -> worker.onStateChanged(new StateChangeEvent(1)));
        idle();
        assertTrue(QueryPipeline.sentRequests.isEmpty());
        assertNull(worker.query);
    }

    @Test
    public void puntActionShownOnWatchBecomesPuntCard() {
        ClockworkTextSearchWorker worker = createWorker();
        PuntAction punt = new PuntAction();
        punt.showOnClockwork = true;
        // The resource message takes precedence over the message string. The first card line is
        // the resource text "OK", the second is empty, and a "no description" error is logged.
        punt.messageResId = android.R.string.ok;
        punt.message = "ignored";
        // Three extras are set but only the string and the int reach the card; the boolean extra
        // is left out.
        punt.intent = new Intent("com.example.OPEN").setPackage("com.example")
                .putExtra("name", "paris").putExtra("count", 3).putExtra("flag", true);
        clockworkState.hasPendingAction = true;
        clockworkState.pendingAction = punt;
        // Set to true beforehand so the test can check that publishing a response resets it to
        // false, together with hasPendingAction.
        clockworkState.responseConsumed = true;
        worker.onStateChanged(new StateChangeEvent(1L << 9));

        ClockworkResponse response = clockworkState.response;
        assertEquals(1, response.puntCard.type);
        assertArrayEquals(new String[] {"OK", ""}, response.puntCard.lines);
        assertEquals("com.example.OPEN", response.puntCard.intent.action);
        assertEquals("com.example", response.puntCard.intent.packageName);
        IntentExtra[] extras = response.puntCard.intent.extras;
        Arrays.sort(extras, Comparator.comparing((IntentExtra e) -> e.key));
        assertEquals(2, extras.length);
        assertEquals("count", extras[0].key);
        assertEquals(3, extras[0].intValue);
        assertEquals("paris", extras[1].stringValue);
        assertEquals(0, response.cardStream.cards.length);
        assertEquals(1, response.responseType);
        assertTrue(!clockworkState.responseConsumed && !clockworkState.hasPendingAction);
        // changes counts the responses published to ClockworkState, and exactly one is published
        // here.
        assertEquals(1, clockworkState.changes);
        assertTrue(LogUtil.logged.contains("E/CWActionProcessor: PuntAction for Clockwork with no description"));

        // A punt action not marked for the watch publishes nothing: changes stays at 1 and the
        // earlier response object stays in place.
        PuntAction hidden = new PuntAction();
        clockworkState.hasPendingAction = true;
        clockworkState.pendingAction = hidden;
        worker.onStateChanged(new StateChangeEvent(1L << 17));
        assertEquals(1, clockworkState.changes);
        assertSame(response, clockworkState.response);
    }

    @Test
    public void otherActionIsConvertedWithClientContextAndWakeUpTime() {
        ActionsClientState.ClientContext context = new ActionsClientState.ClientContext();
        context.surroundingContext = new SurroundingContext();
        context.userProfile = new UserProfile();
        // The 3000 becomes the card's wake-up duration in milliseconds. The context supplies the
        // card's user profile and its surrounding context.
        actionsClientState = new ActionsClientState(3000, context);
        VoiceAction action = new VoiceAction() {
            @Override
            public boolean needsClientContext() {
                return true;
            }
        };
        // Puts an on-screen item on the decision that actionState holds for this action. The
        // action needs client context, so the card gets that item inside its surrounding context
        // and no decision at all.
        CardDecision decision = actionState.getCardDecision(action);
        decision.contextItem = new ContextItem();
        decision.contextItem.content = "on screen";
        clockworkState.hasPendingAction = true;
        clockworkState.pendingAction = action;
        createWorker().onStateChanged(new StateChangeEvent(1L << 17));

        ActionCard card = clockworkState.response.cardStream.cards[0];
        assertSame(action, card.action);
        assertNull(card.decision);
        assertSame(context.userProfile, card.userProfile);
        assertEquals(3000, card.wakeUpTime.durationMs);
        SurroundingElement element = (SurroundingElement) card.surroundingContext
                .getExtension(SurroundingElement.surroundingElementExtension);
        assertEquals("on screen", element.items[0].content);
        assertEquals(1, clockworkState.response.cardStream.cards.length);
        assertEquals(1, clockworkState.changes);
    }

    @Test
    public void actionWithoutClientContextGetsTheDecisionAndNoWakeUpTime() {
        // A plain VoiceAction does not need client context. Its card therefore carries the
        // action's card decision and leaves the profile, wake-up time and surrounding context
        // null.
        VoiceAction action = new VoiceAction();
        clockworkState.hasPendingAction = true;
        clockworkState.pendingAction = action;
        createWorker().onStateChanged(new StateChangeEvent(1L << 9));
        ActionCard card = clockworkState.response.cardStream.cards[0];
        assertSame(actionState.getCardDecision(action), card.decision);
        assertNull(card.userProfile);
        assertNull(card.wakeUpTime);
        assertNull(card.surroundingContext);
    }

    @Test
    public void failedLoadOfActionsPluginPublishesNothing() {
        // When the plugin class cannot be loaded, the worker throws IllegalStateException. It
        // publishes no response but still clears the pending-action flag.
        converterClass = "com.example.MissingConverter";
        clockworkState.hasPendingAction = true;
        clockworkState.pendingAction = new VoiceAction();
        ClockworkTextSearchWorker worker = createWorker();
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> worker.onStateChanged(new StateChangeEvent(1L << 9)));
        assertEquals("Actions extradex failed loading.", e.getMessage());
        assertNull(clockworkState.response);
        assertTrue(!clockworkState.hasPendingAction);
    }
}
