/*
 * Exercises the native SRP service worker that EntryPoint creates over a SearchServiceComponent.
 * It feeds the worker StateChangeEvents and checks what reaches the ServiceClient and the shared
 * state objects. setUp builds one committed native-SRP query with request id 42, two corpora, an
 * active UI state in results mode, a direct-executor TaskRunner and a clock frozen at 1000000 ms.
 * Tests change that state, then call onStateChanged with the value this class pairs with each
 * path: 32 after a service-state change, 1 for a new result and 1 << 23 for UI requests.
 */
package com.google.android.apps.gsa.extradex.nativesrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.apps.gsa.corpora.provider.CorporaProvider;
import com.google.android.apps.gsa.search.core.Corpora;
import com.google.android.apps.gsa.search.core.Corpus;
import com.google.android.apps.gsa.search.core.nativesrpui.worker.api.CanvasWorkerApi;
import com.google.android.apps.gsa.search.core.nativesrpui.worker.api.CanvasWorkerEntryPoint;
import com.google.android.apps.gsa.search.core.result.ObservableSearchResult;
import com.google.android.apps.gsa.search.core.result.RetryError;
import com.google.android.apps.gsa.search.core.result.RetryKind;
import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.service.ServiceClient;
import com.google.android.apps.gsa.search.core.service.worker.Worker;
import com.google.android.apps.gsa.search.core.state.LatencyEvent;
import com.google.android.apps.gsa.search.core.state.LatencyState;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.core.state.SearchPlateState;
import com.google.android.apps.gsa.search.core.state.ServiceState;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.searchplate.mode.SearchPlateModes;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.ParcelableBinder;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.velour.VelourHost;
import com.google.android.apps.gsa.shared.velour.client.VelourClient;
import com.google.android.libraries.clock.Clock;
import com.google.android.libraries.velour.dynloader.JarLoader;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeSrpWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SearchServiceComponent service = new SearchServiceComponent();
    private final Corpora corpora = new Corpora();
    private final ServiceClient client = new ServiceClient();
    /**
     * Entry points registered on this loader by name are what the worker receives when it loads a
     * jar. With none registered, the canvas jar is missing.
     */
    private final JarLoader jarLoader = new JarLoader(app);
    private final Query query = new Query("weather", 0L, 3L);

    @Before
    public void setUp() {
        query.nativeSrp = true;
        // Matches the key of the pending latency event and the id of the search result used in the
        // voice-latency test.
        query.requestId = 42L;
        corpora.add(new Corpus("web", 0));
        corpora.add(new Corpus("images", 1));
        service.context = app;
        service.queryState = new QueryState();
        service.queryState.currentQuery = query;
        service.queryState.committedQuery = query;
        service.latencyState = new LatencyState();
        service.nativeSrpUiState = new NativeSrpUiState();
        service.nativeSrpUiState.active = true;
        service.searchPlateState = new SearchPlateState();
        service.searchPlateState.mode = SearchPlateModes.RESULTS;
        service.serviceState = new ServiceState();
        service.serviceState.config.corporaEnabled = true;
        service.clientHolder = new ClientHolder();
        service.clientHolder.client = client;
        service.velourHost = new VelourHost(jarLoader);
        service.velourClient = new VelourClient();
        service.sharedPreferences = app.getSharedPreferences("nativesrp", 0);
        service.taskRunner = new TaskRunner(MoreExecutors.directExecutor());
        service.corporaProvider = new CorporaProvider(corpora);
        // Fixed times make derived deadlines exact: a retry delay of 30000 ms is stored as 1000000
        // + 30000 = 1030000.
        service.clock = new Clock() {
            @Override
            public long elapsedRealtime() {
                return 0L;
            }

            @Override
            public long currentTimeMillis() {
                return 1000000L;
            }
        };
    }

    /**
     * Clears both lists together so index i of sentParams keeps matching index i of sentEvents.
     */
    private void clearSent() {
        client.sentEvents.clear();
        client.sentParams.clear();
    }

    private Worker createWorker() {
        return new EntryPoint().createWorker(service);
    }

    @Test
    public void newServiceStateSendsTheClientSetup() {
        service.nativeSrpUiState.showCorpusBar = true;
        service.nativeSrpUiState.showMobileFriendlyLink = true;
        service.nativeSrpUiState.mobileFriendlyLink = "https://example.test/m";
        Worker worker = createWorker();
        // The root corpus is there, so corpora go out at once.
        assertEquals(Arrays.asList(17), client.sentEvents);
        // A new updateTime is what makes the next event resend the client setup.
        service.serviceState.updateTime = 5L;
        worker.onStateChanged(new StateChangeEvent(32));
        // The first 17 was sent at creation and the six after it come from this event. The bundles
        // at indexes 1, 3, 4 and 6 are checked below.
        assertEquals(Arrays.asList(17, 17, 25, 26, 36, 23, 28), client.sentEvents);
        // Both corpora added in setUp, web and images, go out in the update.
        assertEquals(2, client.sentParams.get(1).getParcelableArrayList("UpdateCorpora").size());
        assertTrue(client.sentParams.get(3).getBoolean("LogoHeaderVisible"));
        assertTrue(client.sentParams.get(4).getBoolean("ShowCorpusBar"));
        Bundle link = client.sentParams.get(6);
        assertEquals("https://example.test/m", link.getString("MobileFriendlyLink"));
        // The learn-more text comes from the app's string resource, not from the UI state.
        assertEquals(app.getString(com.google.android.googlequicksearchbox.R.string.learn_more_mobile_friendly_link),
                link.getString("LearnMoreText"));
        // The same updateTime again sends nothing new.
        worker.onStateChanged(new StateChangeEvent(32));
        assertEquals(7, client.sentEvents.size());
    }

    @Test
    public void nothingIsSentWithoutAClient() {
        // The worker is created with no client at all, so nothing can be delivered, yet the UI
        // request below is still consumed.
        service.clientHolder.client = null;
        Worker worker = createWorker();
        service.serviceState.updateTime = 5L;
        service.nativeSrpUiState.phoneOffRequested = true;
        // Both bits are combined in one event, so the service-state and UI-request paths run
        // together.
        worker.onStateChanged(new StateChangeEvent(32 | (1 << 23)));
        assertTrue(client.sentEvents.isEmpty());
        // phoneOffRequested is reset even though no client received anything.
        assertFalse(service.nativeSrpUiState.phoneOffRequested);
    }

    @Test
    public void newResultStreamsToTheClientAndLogsVoiceLatency() {
        query.voiceSearch = true;
        LatencyEvent latency = new LatencyEvent();
        // Keyed by 42, the query's request id, so the worker can find this event and log it once
        // the voice result ends.
        service.latencyState.pendingEvents.put(42L, latency);
        ObservableSearchResult result = new ObservableSearchResult(42L);
        service.queryState.searchResult = result;
        Worker worker = createWorker();
        clearSent();
        worker.onStateChanged(new StateChangeEvent(1));
        // Only event 22 goes out at the state change; card events follow as the stream is fed.
        assertEquals(Arrays.asList(22), client.sentEvents);
        result.getResultStream().add(new byte[] {1, 2});
        result.getResultStream().add(new byte[0]);
        result.getResultStream().finish();
        // Stream callbacks arrive through the main looper, so nothing after event 22 shows until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // One card chunk (the empty one is dropped), the end of the results, then the stream done.
        assertEquals(Arrays.asList(22, 20, 21, 31), client.sentEvents);
        assertTrue(latency.logged);
        // The latency event is removed once logged, so it cannot be logged twice.
        assertEquals(0, service.latencyState.pendingEvents.size());
        // Page tokens arrive later and are sent when they change.
        result.previousPageToken.set("p");
        result.nextPageToken.set("n");
        result.pageIndex.set(2);
        result.update();
        // Index 4 is the first event after the four stream events.
        assertEquals(23, (int) client.sentEvents.get(4));
        assertEquals("n", client.sentParams.get(4).getString("NextPageToken"));
        assertEquals(2, client.sentParams.get(4).getInt("PageIndex"));
    }

    @Test
    public void uiRequestsAreHandledOnce() {
        IBinder binder = new Binder();
        // The worker loads the canvas jar through this entry point. The lambda checks the plugin
        // context and worker name it receives and returns a binder the test can recognise.
        jarLoader.entryPoints.put("canvas", (CanvasWorkerEntryPoint) (api, name) -> {
            assertSame(app, api.pluginContext.jarContext);
            assertEquals("default_worker", name);
            return binder;
        });
        Worker worker = createWorker();
        clearSent();
        NativeSrpUiState ui = service.nativeSrpUiState;
        ui.requestedCorpus = corpora.getCorpus("images");
        ui.closeRequested = true;
        ui.phoneOffRequested = true;
        ui.canvasWorkerRequests.add(new Bundle());
        // One event carries the corpus, close and phone-off requests plus one canvas worker
        // request.
        worker.onStateChanged(new StateChangeEvent(1 << 23));
        // The corpus request commits a query carrying the requested corpus id.
        assertEquals("images", service.queryState.committedQueries.get(0).corpusId);
        assertEquals(Arrays.asList(16, 27, 18), client.sentEvents);
        ParcelableBinder sent = client.sentParams.get(2).getParcelable("CanvasWorkerBinder");
        assertSame(binder, sent.binder);
        // A second event with nothing new shows the requests were cleared when handled: no extra
        // commit and no extra event.
        worker.onStateChanged(new StateChangeEvent(1 << 23));
        assertEquals(1, service.queryState.committedQueries.size());
        assertEquals(3, client.sentEvents.size());
    }

    @Test
    public void closeInCorpusBottomSheetNeedsACorpusChange() {
        // With the query inside a corpus cluster bottom sheet, a close request on its own does not
        // produce event 16.
        service.queryState.inCorpusClusterBottomSheet = true;
        Worker worker = createWorker();
        clearSent();
        service.nativeSrpUiState.closeRequested = true;
        worker.onStateChanged(new StateChangeEvent(1 << 23));
        assertFalse(client.sentEvents.contains(16));
    }

    @Test
    public void missingCanvasJarResubmitsTheQuery() {
        // No "canvas" entry point is registered here, so the canvas worker cannot be loaded.
        Worker worker = createWorker();
        worker.onStateChanged(new StateChangeEvent(1));
        service.nativeSrpUiState.canvasWorkerRequests.add(new Bundle());
        worker.onStateChanged(new StateChangeEvent(1 << 23));
        List<Query> resubmitted = service.queryState.resubmittedQueries;
        assertEquals(1, resubmitted.size());
        // The query is resubmitted once, marked as a retry, and binder event 18 is never sent.
        assertTrue(resubmitted.get(0).retry);
        assertFalse(client.sentEvents.contains(18));
    }

    @Test
    public void retryLaterErrorDisablesCardsAndResubmits() {
        ObservableSearchResult result = new ObservableSearchResult(7L);
        result.error = new RetryError(RetryKind.RETRY_LATER, 30000L);
        service.queryState.searchResult = result;
        createWorker().onStateChanged(new StateChangeEvent(1));
        // 1000000 from the frozen clock plus the 30000 ms delay gives 1030000, the time until
        // which rendered cards stay disabled.
        assertEquals(1030000L, service.sharedPreferences.getLong("disable_rendered_cards_until_time", 0));
        assertTrue(service.queryState.resubmittedQueries.get(0).retry);
    }
}
