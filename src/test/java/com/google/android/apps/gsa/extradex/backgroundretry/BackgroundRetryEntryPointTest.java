/*
 * Exercises the background-retry EntryPoint end to end: the Worker that schedules
 * GcmNetworkManager one-off tasks and then a notification task, and the background tasks that read
 * a stored query from SharedPreferences and either start the search service or post a
 * notification. It also covers the offline cache updater and fetcher, which round-trip a
 * SearchResultImpl through OfflineCacheProvider, and that provider itself. All pieces share one
 * "search" preferences file and one flag set, and the TaskRunner and parent GraphComponent run on
 * direct executors. setUp clears the static event log and the pending GCM tasks so that each test
 * starts empty.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.extradex.backgroundretry.cache.OfflineCacheProvider;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.result.SearchResultImpl;
import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.service.worker.Worker;
import com.google.android.apps.gsa.search.core.state.BackgroundRetryState;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.search.shared.api.UriRequest;
import com.google.android.apps.gsa.search.shared.api.UriRequestInfo;
import com.google.android.apps.gsa.search.shared.api.WebPage;
import com.google.android.apps.gsa.shared.io.IoManager;
import com.google.android.apps.gsa.shared.io.ResponseInfo;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.velour.HostContentProvider;
import com.google.android.libraries.velour.PluginContentProvider;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import dagger.producers.internal.Producers;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRetryEntryPointTest {
    /**
     * Preference key for the stored query; the tasks read it, and it is removed at the attempt cap
     * and after the notification is posted.
     */
    private static final String QUERY_KEY = "background_retry_query_string";
    private final Application app = RuntimeEnvironment.getApplication();
    private final GsaConfigFlags flags = new GsaConfigFlags();
    private final EntryPoint entryPoint = new EntryPoint();
    private final SearchServiceComponent service = new SearchServiceComponent();
    /**
     * The worker's state object, whose pending and allowed flags the tests set directly.
     */
    private final BackgroundRetryState state = service.backgroundRetryState;
    private final AppComponent appComponent = new AppComponent();
    private final SharedPreferences prefs = app.getSharedPreferences("search", 0);
    private final GcmNetworkManager gcm = GcmNetworkManager.getInstance(app);
    /**
     * Parent graph for the cache updater and fetcher; its direct executor lets get() return once
     * the job has run.
     */
    private final GraphComponent parent = new GraphComponent(MoreExecutors.directExecutor());
    private final Uri pageUri = Uri.parse("https://www.google.com/search?q=weather");
    /**
     * Stored through the updater and compared byte for byte after the fetch.
     */
    private final byte[] page = "<html>sunny</html>".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        EventLogger.loggedEvents.clear();
        gcm.pendingTasks.clear();
        service.searchConfig.backgroundRetryEnabled = true;
        service.context = app;
        service.clock = SystemClock::elapsedRealtime;
        service.gsaConfigFlagsProvider = () -> flags;
        service.retryStorage = () -> prefs;
        appComponent.context = app;
        appComponent.gsaConfigFlags = flags;
        appComponent.sharedPreferences = prefs;
        appComponent.ioManager = new IoManager();
        appComponent.taskRunner = new TaskRunner(MoreExecutors.directExecutor());
    }

    @Test
    public void workerSchedulesRetriesWithBackoffThenTheNotification() {
        // Flag 1002 at 30000 gives a first window of 0 to 30; the next attempt's window starts at
        // 30 and ends at 60.
        flags.set(992, true).set(1122, 2).set(1002, 30000).set(1126, 5);
        state.urgentRetryPending = state.retryPending = state.notificationPending = true;
        // Building the worker while a retry is pending schedules the first task at once.
        Worker worker = entryPoint.createWorker(service);
        OneoffTask first = gcm.pendingTasks.get(0);
        assertEquals(0, first.windowStart);
        assertEquals(30, first.windowEnd);
        assertEquals(EntryPoint.ATTEMPT_BACKGROUND_RETRY_CACHING, first.extras.getString("VBTName"));
        assertEquals(1, first.extras.getInt("ScheduledTaskType"));
        // A bit-30 event leaves the retry pending; a bit-31 event replaces the task with the next
        // one, so only one stays queued.
        worker.onStateChanged(new StateChangeEvent(1L << 30));
        assertTrue(state.retryPending);
        worker.onStateChanged(new StateChangeEvent(1L << 31));
        OneoffTask second = gcm.pendingTasks.get(0);
        assertEquals(1, gcm.pendingTasks.size());
        assertEquals(30, second.windowStart);
        assertEquals(60, second.windowEnd);
        // The attempt count and the new task's tag are stored, so later runs continue the backoff
        // from there.
        assertEquals(2, prefs.getInt("background_retry_num_attempts", 0));
        assertEquals(second.tag, prefs.getString("background_retry_task_id", null));
        // A further bit-31 event schedules the notification task through the task scheduler.
        worker.onStateChanged(new StateChangeEvent(1L << 31));
        assertEquals(Collections.singletonList(EntryPoint.CREATE_BACKGROUND_RETRY_NOTIFICATION),
                service.taskScheduler.scheduledTasks);
    }

    @Test
    public void workerIsAbsentWhenDisabledAndIdleUntilAllowed() {
        service.searchConfig.backgroundRetryEnabled = false;
        // With background retry disabled, createWorker returns null.
        assertNull(entryPoint.createWorker(service));
        service.searchConfig.backgroundRetryEnabled = true;
        state.urgentRetryPending = true;
        Worker worker = entryPoint.createWorker(service);
        flags.set(992, true);
        // While retries are not allowed, the event leaves the urgent retry pending and schedules
        // nothing.
        state.retryAllowed = false;
        worker.onStateChanged(new StateChangeEvent(1L << 31));
        assertTrue(state.urgentRetryPending);
        assertTrue(gcm.pendingTasks.isEmpty());
    }

    @Test
    public void retryAtTheAttemptCapResetsAndDropsTheStoredQuery() {
        // The stored attempt count of 3 already equals the cap set on flag 1126.
        prefs.edit().putInt("background_retry_num_attempts", 3).putString(QUERY_KEY, "weather").commit();
        flags.set(992, true).set(1024, true).set(1126, 3);
        state.retryPending = true;
        Worker worker = entryPoint.createWorker(service);
        // Building the worker does not clear the pending retry; the bit-31 event does.
        assertTrue(state.retryPending);
        worker.onStateChanged(new StateChangeEvent(1L << 31));
        assertFalse(state.retryPending);
        assertTrue(gcm.pendingTasks.isEmpty());
        assertEquals(0, prefs.getInt("background_retry_num_attempts", -1));
        assertFalse(prefs.contains(QUERY_KEY));
        // Reaching the cap resets the count to 0, removes the stored query, logs 646 and schedules
        // no task.
        assertEquals(Collections.singletonList(646), EventLogger.loggedEvents);
    }

    @Test
    public void retryTaskSendsTheStoredQueryToSearchService() {
        String id = EntryPoint.ATTEMPT_BACKGROUND_RETRY_CACHING;
        // With flag 992 off no task is made; with it on, an unknown id still yields null.
        assertNull(entryPoint.createBackgroundTask(appComponent, id, false));
        flags.set(992, true);
        assertNull(entryPoint.createBackgroundTask(appComponent, "backgroundretry.other", false));
        Runnable task = entryPoint.createBackgroundTask(appComponent, id, false);
        task.run();
        // With no stored query, a run starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        // The stored query has spaces around it, and the started intent carries it trimmed to
        // "weather".
        prefs.edit().putString(QUERY_KEY, " weather ").commit();
        task.run();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.search.core.action.ACTION_CACHE_BACKGROUND_RETRY", intent.getAction());
        assertEquals("com.google.android.apps.gsa.search.core.service.SearchService", intent.getComponent().getClassName());
        Query query = intent.getParcelableExtra("velvet-query");
        assertEquals("weather", query.getQueryChars().toString());
        // The query carries the text flag plus bit 43 and a nonzero commit id.
        assertEquals(Query.FLAG_TEXT | 1L << 43, query.getFlags());
        assertTrue(query.getCommitId() != 0);
        // Unlike the notification task, this task leaves the stored query in place.
        assertTrue(prefs.contains(QUERY_KEY));
    }

    @Test
    public void notificationTaskPostsTheStoredQueryOnce() {
        flags.set(992, true);
        prefs.edit().putString(QUERY_KEY, "weather").commit();
        Runnable task = entryPoint.createBackgroundTask(appComponent, EntryPoint.CREATE_BACKGROUND_RETRY_NOTIFICATION, false);
        task.run();
        // The second run posts nothing more, and the stored query is gone afterwards.
        task.run();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("weather", shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.background_notification_ready), shadowOf(notification).getContentText());
        assertEquals(app.getColor(R.color.background_notification_icon), notification.color);
        assertEquals(R.drawable.quantum_ic_google_white_24, notification.getSmallIcon().getResId());
        Query query = shadowOf(notification.contentIntent).getSavedIntent().getParcelableExtra("velvet-query");
        assertEquals("weather", query.getQueryChars().toString());
        // The content intent carries the stored query with bit 44, while the delete intent carries
        // only the action and no query.
        assertEquals(Query.FLAG_TEXT | 1L << 44, query.getFlags());
        Intent delete = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals("com.google.android.search.core.action.ACTION_BACKGROUND_RETRY_NOTIFICATION", delete.getAction());
        assertFalse(delete.hasExtra("velvet-query"));
        assertFalse(prefs.contains(QUERY_KEY));
        assertEquals(Collections.singletonList(615), EventLogger.loggedEvents);
    }

    /**
     * A result with no request info, so the updater has no page to read from it.
     */
    private SearchResultImpl searchResult(Query query) {
        return new SearchResultImpl(query, null, 1L, null, null, null);
    }

    @Test
    public void updateWritesWhatFetchReadsBack() throws Exception {
        // A committed query, so its commit id can be compared after the round trip.
        Query query = Query.EMPTY.withText("weather", true).asCommitted();
        SearchResultImpl result = searchResult(query);
        // Supplies the page URI, a content type with a charset, and a stream of the page bytes.
        result.setRequestInfo(new UriRequestInfo(new UriRequest(pageUri), ResponseInfo.from("text/html; charset=UTF-8"),
                () -> new ByteArrayInputStream(page)));
        result.setResultId("result-1");
        // The provider-backed producer supplies the query, and get() waits for the write before
        // the fetch reads it back.
        entryPoint.createOfflineCacheUpdater(appComponent, parent, Producers.producerFromProvider(() -> query), result).startUpdate().get();
        SearchResultImpl cached = (SearchResultImpl) entryPoint.createOfflineCacheFetcher(appComponent, parent, query)
                .startFetch().get();
        assertTrue(cached.fromCache && cached.done);
        assertEquals("weather", cached.query.getQueryChars().toString());
        assertEquals(query.getCommitId(), cached.query.getCommitId());
        assertEquals("result-1", cached.info.resultId);
        WebPage cachedPage = (WebPage) cached.getWebPageFuture().get();
        assertEquals(pageUri, cachedPage.request.mUri);
        // "text/html; charset=UTF-8" comes back as the bare MIME type "text/html".
        assertEquals("text/html", cachedPage.getResponse().getMimeType());
        assertArrayEquals(page, ByteStreams.toByteArray(cachedPage.getResponse().getData()));
        // The fetched result is wired to the app component's task runner and IO manager.
        assertEquals(appComponent.taskRunner, cached.callback);
        assertEquals(appComponent.ioManager, cached.consumer);
    }

    @Test
    public void cacheJobsFailWithTheirMessages() {
        // With nothing stored, the fetch fails; get() wraps the cause in an ExecutionException.
        ExecutionException noCache = assertThrows(ExecutionException.class,
                () -> entryPoint.createOfflineCacheFetcher(appComponent, parent, Query.EMPTY).startFetch().get());
        assertEquals("Couldn't read SearchResult from cache.", noCache.getCause().getMessage());
        // A row with an empty blob gives the deserialize failure instead of the read failure.
        ContentValues noQuery = new ContentValues();
        noQuery.put("search_result_blob", new byte[0]);
        app.getContentResolver().insert(OfflineCacheProvider.CONTENT_URI, noQuery);
        ExecutionException unreadable = assertThrows(ExecutionException.class,
                () -> entryPoint.createOfflineCacheFetcher(appComponent, parent, Query.EMPTY).startFetch().get());
        assertEquals("Couldn't deserialize blob content to SearchResult.", unreadable.getCause().getMessage());
        Query query = Query.EMPTY.withText("weather", true);
        // The updater fails when the result has no request info to read a page from.
        ExecutionException noPage = assertThrows(ExecutionException.class, () -> entryPoint
                .createOfflineCacheUpdater(appComponent, parent, Producers.producerFromProvider(() -> query), searchResult(query))
                .startUpdate().get());
        assertTrue(noPage.getCause().getMessage().startsWith("Cannot read web page from search result"));
    }

    @Test
    public void failedCacheReadClosesTheCursor() {
        // Wraps the registered provider to keep the cursor the fetcher receives, so the cursor can
        // be checked after the failed read.
        ContentProvider host = ShadowContentResolver.getProvider(OfflineCacheProvider.CONTENT_URI);
        Cursor[] read = new Cursor[1];
        ShadowContentResolver.registerProviderInternal(OfflineCacheProvider.CONTENT_URI.getAuthority(),
                new HostContentProvider() {
                    @Override
                    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                        return read[0] = host.query(uri, projection, selection, args, order);
                    }
                });
        assertThrows(ExecutionException.class,
                () -> entryPoint.createOfflineCacheFetcher(appComponent, parent, Query.EMPTY).startFetch().get());
        assertEquals(0, read[0].getCount());
        assertTrue(read[0].isClosed());
    }

    @Test
    public void providerKeepsOneBlobAndRefusesOtherCalls() {
        Uri uri = OfflineCacheProvider.CONTENT_URI;
        // An unknown class name yields no provider.
        assertNull(entryPoint.createProvider("com.google.android.apps.gsa.extradex.backgroundretry.Other", null));
        ContentValues values = new ContentValues();
        values.put("search_result_blob", new byte[] {1, 2, 3});
        assertEquals(uri, app.getContentResolver().insert(uri, values));
        values.put("search_result_blob", new byte[] {4});
        // A second insert replaces the blob instead of adding a row.
        app.getContentResolver().insert(uri, values);
        // An insert without a blob stores nothing and returns Uri.EMPTY.
        assertEquals(Uri.EMPTY, app.getContentResolver().insert(uri, new ContentValues()));
        Cursor cursor = app.getContentResolver().query(uri, new String[] {"search_result_blob"}, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // One row remains, holding the last blob written.
        assertArrayEquals(new byte[] {4}, cursor.getBlob(0));
        cursor.close();
        // Delete is refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> app.getContentResolver().delete(uri, null, null));
    }
}
