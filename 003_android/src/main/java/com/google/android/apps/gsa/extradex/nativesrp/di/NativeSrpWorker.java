/*
 * Mirrors native search-results state to the attached client as numbered events with Bundle
 * payloads. onStateChanged is the entry point. It acts only while the native UI state is active or
 * pending, and each StateChanges flag it checks (1, 32, 128, 8388608) selects a group of sends.
 * Result changes flow through applyResult, which WorkerStateObserver also calls whenever the
 * current ObservableSearchResult notifies; it updates the cached page tokens, page index and
 * corpus order and resends only what changed. Cached fields such as lastUpdateTime,
 * logoHeaderVisible and logoHeaderDots suppress repeat sends, and sends are skipped while
 * serviceHolder has no client.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.async.stream.ResultStream;
import com.google.android.apps.gsa.corpora.provider.CorporaProvider;
import com.google.android.apps.gsa.search.core.Corpora;
import com.google.android.apps.gsa.search.core.Corpus;
import com.google.android.apps.gsa.search.core.nativesrpui.request.RenderRequest;
import com.google.android.apps.gsa.search.core.nativesrpui.worker.api.CanvasWorkerApi;
import com.google.android.apps.gsa.search.core.nativesrpui.worker.api.CanvasWorkerEntryPoint;
import com.google.android.apps.gsa.search.core.result.ObservableSearchResult;
import com.google.android.apps.gsa.search.core.result.RetryError;
import com.google.android.apps.gsa.search.core.result.RetryKind;
import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.search.core.service.ServiceClient;
import com.google.android.apps.gsa.search.core.service.ServiceEnvironment;
import com.google.android.apps.gsa.search.core.service.worker.AbstractWorker;
import com.google.android.apps.gsa.search.core.state.LatencyEvent;
import com.google.android.apps.gsa.search.core.state.LatencyState;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.core.state.SearchPlateState;
import com.google.android.apps.gsa.search.core.state.ServiceState;
import com.google.android.apps.gsa.search.core.state.StateChanges;
import com.google.android.apps.gsa.searchplate.mode.SearchPlateModes;
import com.google.android.apps.gsa.shared.exception.GsaError;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.ParcelableBinder;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.android.apps.gsa.shared.util.concurrent.FutureResults;
import com.google.android.apps.gsa.shared.util.concurrent.NamedCallable;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.util.debug.strictmode.ThreadPolicy;
import com.google.android.apps.gsa.shared.velour.JarLoadException;
import com.google.android.apps.gsa.shared.velour.api.PluginContext;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.clock.Clock;
import com.google.android.libraries.velour.dynloader.LoadedJar;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.google.common.base.Preconditions;

public class NativeSrpWorker extends AbstractWorker {
    /**
     * UI state whose one-shot request flags are read and then reset in the flag-8388608 block, so
     * each request is handled once.
     */
    private final NativeSrpUiState stateCacheProvider;
    /**
     * Query stored at the last flag-1 diff. createLogFuture and both retry paths use it, so it can
     * lag state.currentQuery until flag 1 arrives.
     */
    Query query;
    final LatencyState latencyState;
    private final SharedPreferences prefs;
    private final NativeSrpContext nativeSrpContext;
    private final QueryState state;
    /**
     * The result currently observed. WorkerStateObserver compares against it by identity, so
     * notifications from a result that has been swapped out are dropped.
     */
    ObservableSearchResult currentResultObservable;
    private final ServiceState stateSnapshot;
    private final ClientHolder serviceHolder;
    private Corpora corpora;

    /**
     * Last ServiceState.updateTime acted on; the flag-32 resend runs at most once per distinct
     * updateTime.
     */
    private long lastUpdateTime;
    /**
     * Refreshed only when updateTime changes. It gates page-token sends, events 22 and 28, and the
     * flag-128 logo check.
     */
    private boolean corporaEnabled;
    /**
     * Last values sent for logo visibility and logo dots; a send is skipped when the new value
     * matches unless the caller forces it.
     */
    private boolean logoHeaderVisible;
    private boolean logoHeaderDots;
    private final TaskRunner taskRunner;
    private final WorkerStateObserver stateObserver;
    private final SearchPlateState searchPlateState;
    private final DataSetObserver dataSetObserver;
    /**
     * Page state last sent with event 23; a null result resets it to null, null and 0.
     */
    private String previousPageToken;
    private String nextPageToken;
    private int pageIndex;
    /**
     * Stays null until a result reports a corpus order, so early corpora updates carry a null
     * order array.
     */
    private int[] corpusOrder;
    private final Context mContext;
    private final Clock clock;

    NativeSrpWorker(QueryState state, LatencyState latencyState, NativeSrpUiState stateCacheProvider,
            SearchPlateState searchPlateState, ServiceState stateSnapshot, ClientHolder serviceHolder, NativeSrpContext nativeSrpContext, SharedPreferences prefs,
            TaskRunner taskRunner, ServiceEnvironment serviceEnvironment, CorporaProvider corpora,
            Clock clock) {
        super(19);
        // Any change to the corpora data set pushes a fresh event 17.
        this.dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                sendCorporaUpdate();
            }
        };
        this.previousPageToken = null;
        this.nextPageToken = null;
        this.pageIndex = 0;
        this.query = Query.EMPTY;
        this.state = state;
        this.latencyState = latencyState;
        this.stateCacheProvider = stateCacheProvider;
        this.searchPlateState = searchPlateState;
        this.stateSnapshot = stateSnapshot;
        this.serviceHolder = serviceHolder;
        this.nativeSrpContext = nativeSrpContext;
        this.prefs = prefs;
        this.taskRunner = taskRunner;
        this.stateObserver = new WorkerStateObserver(this);
        // Seeding from the snapshot means a flag-32 diff carrying the same updateTime does
        // nothing.
        this.lastUpdateTime = this.stateSnapshot.updateTime;
        this.corporaEnabled = this.stateSnapshot.config.areCorporaEnabled();
        this.corpora = corpora.getCorpora();
        this.corpora.registerObserver(this.dataSetObserver);
        // If the corpora already have a root, they are sent at once; otherwise only a later
        // data-set change sends them. mContext and clock are not yet set here, and
        // sendCorporaUpdate uses neither.
        if (this.corpora.getRootCorpus() != null) {
            this.dataSetObserver.onChanged();
        }
        this.mContext = serviceEnvironment.getContext();
        this.clock = clock;
    }


    /**
     * The flag blocks run in a fixed order within one call. A diff carrying both 1 and 8388608
     * therefore applies the new result before it drains the UI requests.
     */
    public void onStateChanged(StateChanges diff) {
        if (this.stateCacheProvider.isActive() || this.stateCacheProvider.isPending()) {
            if (diff.has(32)) {
                if (this.state.currentQuery.isNativeSrp()) {
                    long newUpdateTime = this.stateSnapshot.updateTime;
                    // For example, two diffs with flag 32 and the same updateTime 500: the first
                    // resends everything and the second sends nothing.
                    if (newUpdateTime != this.lastUpdateTime) {
                        boolean isGsaHome;
                        this.lastUpdateTime = newUpdateTime;
                        this.corporaEnabled = this.stateSnapshot.config.areCorporaEnabled();
                        // With corpora enabled, the full client picture is resent with the force
                        // flags set: corpora, logo dots, logo visibility, corpus bar and page
                        // tokens.
                        if (this.corporaEnabled) {
                            sendCorporaUpdate();
                            sendLogoHeaderState(true);
                            if (SearchPlateModes.showsLogoHeader(this.searchPlateState.mode) && !this.stateSnapshot.config.isLogoHeaderHidden()) {
                                isGsaHome = true;
                            } else {
                                isGsaHome = false;
                            }
                            sendLogoHeaderVisibility(isGsaHome, true);
                            sendCorpusBarVisibility(this.stateCacheProvider.showCorpusBar);
                            sendPageTokens();
                            if (this.corporaEnabled) {
                                ServiceClient client = this.serviceHolder.client;
                                // Event 28 carries the mobile-friendly link together with the
                                // localized learn-more text.
                                if (client != null && this.stateCacheProvider.showMobileFriendlyLink) {
                                    Bundle params = new Bundle();
                                    String link = this.stateCacheProvider.mobileFriendlyLink;
                                    params.putBoolean("ShouldShowMobileFriendlyLink", true);
                                    params.putString("MobileFriendlyLink", link);
                                    params.putString("LearnMoreText", this.mContext.getResources().getString(R.string.learn_more_mobile_friendly_link));
                                    client.sendEvent(28, params);
                                }
                            }
                        }
                    }
                }
            }
            // This check runs after the flag-32 block above. When that block has just sent the
            // visibility, this recomputation finds the same value and sends nothing.
            if ((diff.has(128) || diff.has(32)) && this.corporaEnabled && this.state.currentQuery.isNativeSrp()) {
                boolean visible = true;
                if (!SearchPlateModes.showsLogoHeader(this.searchPlateState.mode) || this.stateSnapshot.config.isLogoHeaderHidden()) {
                    visible = false;
                }
                sendLogoHeaderVisibility(visible, false);
            }
            if (diff.has(1)) {
                ObservableSearchResult result;
                // The query is stored for every flag-1 diff, even when it is not a native SRP
                // query.
                this.query = this.state.currentQuery;
                if (this.query.isNativeSrp()) {
                    result = this.state.searchResult;
                    SearchResult previous = this.currentResultObservable;
                    // Unchanged when both are missing or both carry the same request id.
                    boolean sameResult = (result == null && previous == null)
                            || (result != null && previous != null && result.getRequestId() == previous.getRequestId());
                    // Example: moving from a result with request id 5 to another object with id 5
                    // keeps observing the old object and sends nothing. Moving to id 6 detaches
                    // the old observer, applies the new result and attaches to it.
                    if (!sameResult) {
                        if (this.currentResultObservable != null) {
                            this.currentResultObservable.deleteObserver(this.stateObserver);
                        }
                        this.currentResultObservable = result;
                        // The new result is applied once directly. Its later changes reach
                        // applyResult through stateObserver.
                        applyResult(this.currentResultObservable);
                        if (this.currentResultObservable != null) {
                            this.currentResultObservable.addObserver(this.stateObserver);
                        }
                        // Prefetch queries get no event 22 and no streaming. Otherwise event 22 is
                        // sent, the result stream is consumed, and event 31 follows on the UI
                        // callback once the stream succeeds.
                        if (!this.query.isPrefetch() && this.corporaEnabled) {
                            ServiceClient client;
                            client = this.serviceHolder.client;
                            if (client != null) {
                                client.sendEvent(22, null);
                            }
                            this.taskRunner.addUiCallback(createLogFuture(), new NamedUiFutureCallback("Stream data to client") {
                                public void onSuccess(Object result) {
                                    notifyStreamDone();
                                }

                                public void onFailure(Throwable t) {
                                    Logger.error("NativeSrpWorkerImpl", "failed to stream data to client", new Object[0]);
                                }
                            });
                        }
                    }
                }
            }
            // Each one-shot request is read and cleared before it is acted on. A nested state
            // change caused by the action, such as the commit below, therefore does not handle the
            // same request again.
            if (diff.has(8388608)) {
                sendLogoHeaderState(false);
                boolean corpusBarChanged = this.stateCacheProvider.corpusBarVisibilityChanged;
                this.stateCacheProvider.corpusBarVisibilityChanged = false;
                if (corpusBarChanged) {
                    sendCorpusBarVisibility(this.stateCacheProvider.showCorpusBar);
                }
                boolean streamDone = this.stateCacheProvider.streamDoneRequested;
                this.stateCacheProvider.streamDoneRequested = false;
                if (streamDone) {
                    notifyStreamDone();
                }
                Corpus corpus = this.stateCacheProvider.requestedCorpus;
                this.stateCacheProvider.requestedCorpus = null;
                if (corpus != null) {
                    // Commits a copy of the committed query with the chosen corpus id, which
                    // starts a new query for that corpus.
                    this.state.commit(this.state.committedQuery.withCorpus(corpus.identifier));
                }
                boolean closeRequested = this.stateCacheProvider.closeRequested;
                this.stateCacheProvider.closeRequested = false;
                if (closeRequested) {
                    boolean isInCorpusClusterBottomSheet = this.state.isInCorpusClusterBottomSheet();
                    boolean corpusChange = isInCorpusClusterBottomSheet ? this.state.currentQuery.isCorpusChange() : false;
                    // Event 16 is sent unless the corpus-cluster bottom sheet is open without a
                    // corpus change. For example, in the sheet with isCorpusChange false, the
                    // close request is dropped.
                    if ((!isInCorpusClusterBottomSheet || corpusChange) && this.serviceHolder.client != null) {
                        this.serviceHolder.client.sendEvent(16, null);
                    }
                }
                boolean streamRequested = this.stateCacheProvider.streamRequested;
                this.stateCacheProvider.streamRequested = false;
                if (streamRequested) {
                    this.taskRunner.addUiCallback(createLogFuture(), new NamedUiFutureCallback("Stream data to client") {
                        public void onSuccess(Object result) {
                            notifyStreamDone();
                        }

                        public void onFailure(Throwable t) {
                            Logger.error("NativeSrpWorkerImpl", "failed to stream data to client", new Object[0]);
                        }
                    });
                }
                boolean phoneOff = this.stateCacheProvider.phoneOffRequested;
                this.stateCacheProvider.phoneOffRequested = false;
                if (phoneOff && this.serviceHolder.client != null) {
                    this.serviceHolder.client.sendEvent(27, null);
                }
                List<Bundle> list;
                // The pending requests are copied and the shared list is cleared before any jar
                // loads, so requests added later wait for a later diff.
                if (!this.stateCacheProvider.canvasWorkerRequests.isEmpty()) {
                    list = new ArrayList<>(this.stateCacheProvider.canvasWorkerRequests);
                    this.stateCacheProvider.canvasWorkerRequests.clear();
                } else {
                    list = null;
                }
                if (list != null) {
                    try {
                        for (Bundle bundle : list) {
                            NativeSrpContext loader = this.nativeSrpContext;
                            // The canvas jar is loaded and then awaited on this thread.
                            // allowBlocking relaxes the thread policy for the blocking get, and
                            // restore in finally undoes that for each bundle.
                            ListenableFuture future = loader.velourComponent.getJarLoader().load(CanvasWorkerEntryPoint.class, "canvas");
                            ThreadPolicy.allowBlocking();
                            try {
                                LoadedJar loadedJar = (LoadedJar) future.get();
                                IBinder binder = ((CanvasWorkerEntryPoint) loadedJar.entryPoint)
                                        .createCanvasWorker((CanvasWorkerApi) loader.workerApiFactory.create(new PluginContext(loadedJar.jarContext)),
                                        "default_worker");
                                // The new worker's binder goes back to the client in the same
                                // request Bundle as event 18. This send uses the context's
                                // clientHolder, not serviceHolder.
                                bundle.putParcelable("CanvasWorkerBinder", new ParcelableBinder(binder));
                                if (loader.clientHolder.hasClient()) {
                                    ((ServiceClient) Preconditions.checkNotNull(loader.clientHolder.client)).sendEvent(18, bundle);
                                } else {
                                    Log.w("CanWorBinReqHan", "No active client present.");
                                }
                            } catch (InterruptedException | ExecutionException e) {
                                Throwable cause = e.getCause();
                                if (cause != null && cause instanceof JarLoadException) {
                                    Logger.error("CanWorBinReqHan", "Unable to load Canvas jar: ", new Object[]{e});
                                    throw (JarLoadException) cause;
                                }
                                throw new RuntimeException("Unable to load Canvas jar: " + e);
                            } finally {
                                ThreadPolicy.restore();
                            }
                        }
                    } catch (JarLoadException e) {
                        this.state.resubmit(this.query.forRetry());
                    }
                }
            }
        }
    }

    /**
     * Event 31 tells the client that streaming has finished. Both stream callbacks and the UI's
     * streamDoneRequested flag end here.
     */
    final void notifyStreamDone() {
        ServiceClient client = this.serviceHolder.client;
        if (client != null) {
            client.sendEvent(31, null);
        }
    }

    /**
     * Event 17 carries all corpora, the selected corpus looked up by the committed query's corpus
     * id, and the current corpusOrder.
     */
    final void sendCorporaUpdate() {
        ServiceClient client = this.serviceHolder.client;
        if (client != null) {
            Bundle params = new Bundle();
            params.putParcelableArrayList("UpdateCorpora", Lists.newArrayList(this.corpora.getAll()));
            if (this.corpora.hasSelectedCorpus()) {
                params.putParcelable("SelectedCorpus", this.corpora.getCorpus(this.state.committedQuery.corpusId));
            }
            params.putIntArray("UpdateCorporaOrder", this.corpusOrder);
            client.sendEvent(17, params);
        }
    }

    /**
     * Unlike the logo sends, this has no cache, so every call with a client sends event 36.
     */
    private final void sendCorpusBarVisibility(boolean visible) {
        ServiceClient client = this.serviceHolder.client;
        if (client != null) {
            Bundle params = new Bundle();
            params.putBoolean("ShowCorpusBar", visible);
            client.sendEvent(36, params);
        }
    }

    /**
     * Folds a result into the cached page state and sends event 23 only when a token or the index
     * changed. A null result resets the cache and sends only if the cache was not already null,
     * null and 0.
     */
    final void applyResult(SearchResult result) {
        boolean changed = false;
        if (result == null) {
            changed = !(this.previousPageToken == null && this.nextPageToken == null && this.pageIndex == 0);
            this.previousPageToken = null;
            this.nextPageToken = null;
            this.pageIndex = 0;
        } else {
            // A failed result without a RetryError falls through and still updates tokens and
            // corpus order from whatever futures succeeded.
            if (result.isFailed()) {
                GsaError failure = result.getError();
                if ((Object) failure instanceof RetryError) {
                    RetryError retryError = (RetryError) (Object) failure;
                    // For RETRY_LATER, rendered cards are disabled until the current time plus the
                    // delay, and the query is resubmitted. For example, a delay of 30000 at clock
                    // 1000000 stores 1030000. Other retry kinds return with no action.
                    if (retryError.kind == RetryKind.RETRY_LATER) {
                        long retryDelayMs = retryError.retryDelayMs;
                        // A zero or negative delay is only logged, with no retry and no page
                        // update.
                        if (retryDelayMs <= 0) {
                            Logger.warning("NativeSrpWorkerImpl", "Unexpected non-positive retry delay", new Object[0]);
                            return;
                        }
                        long retryUntilTimeMs = retryDelayMs + this.clock.currentTimeMillis();
                        this.prefs.edit().putLong("disable_rendered_cards_until_time", retryUntilTimeMs).apply();
                        Logger.info("NativeSrpWorkerImpl", "Retrying query from native fallback", new Object[0]);
                        this.state.resubmit(this.query.forRetry());
                    }
                    return;
                }
            }
            // Each part is read only when its future has succeeded, so a pending or failed future
            // leaves the cached value in place. TextUtils.equals treats two nulls as equal.
            if (FutureResults.isSuccessful(result.getPreviousPageToken())) {
                String token = (String) FutureResults.getResult(result.getPreviousPageToken());
                if (!TextUtils.equals(this.previousPageToken, token)) {
                    this.previousPageToken = token;
                    changed = true;
                }
            }
            if (FutureResults.isSuccessful(result.getNextPageToken())) {
                String token = (String) FutureResults.getResult(result.getNextPageToken());
                if (!TextUtils.equals(this.nextPageToken, token)) {
                    this.nextPageToken = token;
                    changed = true;
                }
            }
            if (FutureResults.isSuccessful(result.getPageIndex())) {
                int index = ((Integer) FutureResults.getResult(result.getPageIndex())).intValue();
                if (this.pageIndex != index) {
                    this.pageIndex = index;
                    changed = true;
                }
            }
        }
        if (changed) {
            sendPageTokens();
        }
        // Corpus order is compared by content, so a new but equal array sends nothing. This check
        // runs for failed results that reach this point too.
        if (result != null && FutureResults.isSuccessful(result.getCorpusOrder())) {
            int[] corpusOrder = (int[]) FutureResults.getResult(result.getCorpusOrder());
            if (!Arrays.equals(this.corpusOrder, corpusOrder)) {
                this.corpusOrder = corpusOrder;
                sendCorporaUpdate();
            }
        }
    }

    /**
     * Sending is gated on corporaEnabled as well as on a client. When corpora are disabled the
     * cache still changes, but the client hears nothing until the next resend.
     */
    private final void sendPageTokens() {
        if (this.corporaEnabled) {
            ServiceClient client = this.serviceHolder.client;
            if (client != null) {
                Bundle bundle = new Bundle();
                bundle.putString("PreviousPageToken", this.previousPageToken);
                bundle.putString("NextPageToken", this.nextPageToken);
                bundle.putInt("PageIndex", this.pageIndex);
                client.sendEvent(23, bundle);
            }
        }
    }

    /**
     * With no current result this returns an already finished future. Otherwise it consumes the
     * result stream into a CanvasResultListener for a new RenderRequest and waits for that and the
     * request's render future. It then runs logVoiceSuccess on the completing thread, and a
     * failure of either input fails the returned future.
     */
    private final ListenableFuture createLogFuture() {
        Object future;
        if (this.currentResultObservable == null) {
            future = Done.DONE_FUTURE;
        } else {
            ResultStream stream = ((ObservableSearchResult) Preconditions.checkNotNull(this.currentResultObservable)).getResultStream();
            RenderRequest request = RenderRequest.create(this.query, this.stateCacheProvider, this.serviceHolder);
            NamedCallable logVoiceSuccess = new NamedCallable("Log native voice success", 2, 0) {
                @Override
                public Object call() {
                    // For voice queries, the pending latency event for the query's request id must
                    // exist and be unlogged. It is logged with the fixed arguments 463 and 17 and
                    // then removed, so a second success for the same id fails checkState.
                    if (NativeSrpWorker.this.query.isVoiceSearch()) {
                        LatencyState latencyState = NativeSrpWorker.this.latencyState;
                        long requestId = NativeSrpWorker.this.query.requestId;
                        LatencyEvent event = (LatencyEvent) latencyState.pendingEvents.get(requestId);
                        Preconditions.checkState(event != null);
                        Preconditions.checkState(!event.logged);
                        latencyState.logEvent(requestId, event, 463, 17);
                        latencyState.pendingEvents.delete(requestId);
                    }
                    return Done.DONE;
                }
            };
            future = Futures.whenAllSucceed(new ListenableFuture[]{
                    stream.consume(new CanvasResultListener(request)), request.getRenderFuture()})
                    .call(logVoiceSuccess, com.google.common.util.concurrent.MoreExecutors.directExecutor());
        }
        return (ListenableFuture) future;
    }

    /**
     * The cache is updated even with no client attached. The immediate argument only forces the
     * send; the payload's immediate key is set to false either way.
     */
    private final void sendLogoHeaderVisibility(boolean visible, boolean immediate) {
        if (visible != this.logoHeaderVisible || immediate) {
            this.logoHeaderVisible = visible;
            ServiceClient client = this.serviceHolder.client;
            if (client != null) {
                Bundle params = new Bundle();
                params.putBoolean("LogoHeaderVisible", visible);
                params.putBoolean("LogoHeaderVisibilityImmediate", false);
                client.sendEvent(26, params);
            }
        }
    }

    /**
     * The dots value comes from the UI state each time, so the flag-8388608 block sends event 25
     * only when it differs from the last value sent.
     */
    private final void sendLogoHeaderState(boolean immediate) {
        boolean dots = this.stateCacheProvider.logoHeaderDots;
        if (dots != this.logoHeaderDots || immediate) {
            this.logoHeaderDots = dots;
            ServiceClient client = this.serviceHolder.client;
            if (client != null) {
                Bundle params = new Bundle();
                params.putBoolean("LogoHeaderStateIsDots", dots);
                params.putBoolean("LogoHeaderStateImmediate", false);
                client.sendEvent(25, params);
            }
        }
    }
}
