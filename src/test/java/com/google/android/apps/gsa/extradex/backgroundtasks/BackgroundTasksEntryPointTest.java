/*
 * Tests the two background tasks that EntryPoint builds: the audio log upload task and the
 * search-domain cookie refresh task. Before each test a local SpeechLoggingServer starts, and the
 * search.domain and speech.logging.url system properties are pointed at it, so the tasks reach
 * that server. Upload tests write serialized AudioLog files into the per-account log directories
 * and run the task inline through a direct-executor TaskRunner. They then check what the server
 * recorded and which files are left. Refresh tests run the task on its own thread while the test
 * thread pumps the main looper and calls the WebView client callbacks by hand.
 */
package com.google.android.apps.gsa.extradex.backgroundtasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.apps.gsa.search.core.CoreServices;
import com.google.android.apps.gsa.search.core.SearchState;
import com.google.android.apps.gsa.search.core.config.ConfigStore;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.config.SearchSettings;
import com.google.android.apps.gsa.search.core.google.SearchDomainSettings;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.persistence.PersistentState;
import com.google.android.apps.gsa.services.account.AccountState;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.android.apps.gsa.shared.io.NetworkMonitor;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.android.apps.gsa.shared.util.concurrent.NonUiRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.speech.audio.AudioLogStore;
import com.google.android.apps.gsa.speech.audio.AudioLogType;
import com.google.android.apps.gsa.speech.logs.proto.AudioLog;
import com.google.android.libraries.common.LibraryComponent;
import com.google.common.io.Files;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.nano.MessageNano;
import com.google.speech.logs.SpeechLoggingServer;
import com.google.speech.proto.api.AudioLogData;
import com.google.speech.proto.api.AudioLogParams;
import com.google.speech.proto.api.SpeechRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTasksEntryPointTest {
    /**
     * Used both to build the tasks and to choose the log directory that files are written into, so
     * the upload task finds exactly the files a test planted.
     */
    private static final String ACCOUNT = "user@example.com";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A direct executor runs posted work inline on the calling thread, so each upload run has
     * finished all its work when runUploadTask returns.
     */
    private final TaskRunner taskRunner = new TaskRunner(MoreExecutors.directExecutor());
    /**
     * One flag set is handed to every task built in a test; each test turns on the flags it needs
     * before it runs a task.
     */
    private final GsaConfigFlags flags = new GsaConfigFlags();
    private SpeechLoggingServer server;
    private String serverUrl;

    /**
     * Runs before each test so every test gets a fresh server. The properties carry that server's
     * address and must be in place before any task runs.
     */
    @Before
    public void startSpeechServer() throws IOException {
        server = new SpeechLoggingServer();
        serverUrl = "http://" + server.address();
        System.setProperty("search.domain", server.address());
        System.setProperty("speech.logging.url", serverUrl + "/speech/log");
    }

    @After
    public void stopSpeechServer() {
        // Clearing the properties keeps a later test from reaching this server after it has
        // stopped.
        server.stop();
        System.clearProperty("search.domain");
        System.clearProperty("speech.logging.url");
    }

    /**
     * The data message is parsed from a fixed byte array, and a params message is added only when
     * withParams is true. The serialized log is then stored for the given type and the test
     * account.
     */
    private File writeLog(AudioLogType type, String fileName, boolean withParams) throws IOException {
        AudioLog log = new AudioLog();
        log.data = MessageNano.mergeFrom(new AudioLogData(), new byte[] {10, 3, 'p', 'c', 'm'});
        if (withParams) {
            log.params = MessageNano.mergeFrom(new AudioLogParams(), new byte[] {8, 1});
        }
        return writeFile(type, fileName, MessageNano.toByteArray(log));
    }

    /**
     * Creates the type's log directory for the account if needed and writes the bytes as given.
     * The second test calls this directly for the file it treats as unreadable.
     */
    private File writeFile(AudioLogType type, String fileName, byte[] bytes) throws IOException {
        File dir = new AudioLogStore(app, type).getLogDir(ACCOUNT);
        dir.mkdirs();
        File file = new File(dir, fileName);
        Files.write(bytes, file);
        return file;
    }

    /**
     * Builds a fresh upload task on each call and runs it on the calling thread. The account-info
     * callback does nothing, and the URL helper supplier returns the same SearchUrlHelper every
     * time.
     */
    private void runUploadTask() {
        SearchUrlHelper urlHelper = new SearchUrlHelper();
        new EntryPoint().createUploadAudioLogsTask(app, new AccountState(ACCOUNT), app.getSharedPreferences("prefs", 0),
                new HttpEngine(), (info, account) -> { }, taskRunner, flags, new NetworkMonitor(app),
                SearchSettings::new, () -> urlHelper).run();
    }

    @Test
    public void uploadStreamsEachCompleteLogAndDeletesIt() throws IOException {
        // Flags 731, 732 and 1012 are all on here. The next test sets only 731 and gets no chunked
        // transfer encoding, while this one expects chunked encoding for each upload.
        flags.set(731, true).set(732, true).set(1012, true);
        File complete = writeLog(AudioLogType.STANDARD, "a.log", true);
        File withoutParams = writeLog(AudioLogType.STANDARD, "b.log", false);
        File alternate = writeLog(AudioLogType.ALTERNATE, "c.log", true);

        runUploadTask();

        // Three files are written and all three must be gone afterwards, yet the server records
        // only two uploads.
        assertEquals(2, server.uploads.size());
        assertEquals(Arrays.asList("chunked", "chunked"), server.transferEncodings);
        List<SpeechRequest> requests = server.uploads.get(0);
        // Each streamed upload is four requests that share one request id. The first carries the
        // application id, the second holds the audio bytes ("pcm" appears in its serialized form),
        // and only the last has endOfData set.
        assertEquals(4, requests.size());
        assertEquals("audio-logging", requests.get(0).getApplicationId());
        assertTrue(new String(MessageNano.toByteArray(requests.get(1)), StandardCharsets.ISO_8859_1).contains("pcm"));
        assertTrue(requests.get(3).endOfData);
        assertFalse(requests.get(2).endOfData);
        for (SpeechRequest request : requests) {
            assertEquals(requests.get(0).getRequestId(), request.getRequestId());
        }
        assertFalse(complete.exists());
        assertFalse(withoutParams.exists());
        assertFalse(alternate.exists());
    }

    @Test
    public void bufferedUploadKeepsLogsThatFailOrCannotBeRead() throws IOException {
        flags.set(731, true);
        // This file must survive both runs, so a log that cannot be read is kept rather than
        // deleted.
        File unreadable = writeFile(AudioLogType.STANDARD, "0.log", new byte[] {10, 5, 1});
        File log = writeLog(AudioLogType.STANDARD, "a.log", true);
        // The first run uploads and deletes a.log while the server is up. b.log is written only
        // after that run, so only the second run sees it, and by then the server is stopped.
        runUploadTask();
        File failing = writeLog(AudioLogType.STANDARD, "b.log", true);
        server.stop();
        runUploadTask();

        assertEquals(1, server.uploads.size());
        assertEquals(4, server.uploads.get(0).size());
        // A single null entry means the one upload that arrived had no Transfer-Encoding header,
        // unlike the chunked uploads in the first test.
        assertEquals(Arrays.asList((String) null), server.transferEncodings);
        assertFalse(log.exists());
        assertTrue(failing.exists());
        assertTrue(unreadable.exists());
    }

    @Test
    public void uploadNeedsNetworkAndTheTypeFlag() throws IOException {
        // The log is there for both runs. The first run has flag 732 but not 731, and the second
        // has 731 but no active network, so neither run may upload it.
        File log = writeLog(AudioLogType.STANDARD, "a.log", true);
        flags.set(732, true);
        runUploadTask();
        flags.set(731, true);
        // With its active network info set to null, Robolectric's ConnectivityManager shadow
        // reports that no network is active.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        runUploadTask();

        assertTrue(server.uploads.isEmpty());
        assertTrue(log.exists());
    }

    /**
     * The cast assumes EntryPoint returns a RefreshDomainCookieTask, which lets the tests read its
     * webView field while the task runs.
     */
    private RefreshDomainCookieTask refreshTask(SearchDomainSettings domainSettings, NonUiRunnable followUp) {
        return (RefreshDomainCookieTask) new EntryPoint().createRefreshSearchDomainAndCookiesTask(app, new LibraryComponent(),
                new CoreServices(), flags, new HttpExecutor(), new AccountService(ACCOUNT), domainSettings, new ConfigStore(),
                new SearchUrlHelper(), taskRunner, new SearchState(), true, followUp, new PersistentState());
    }

    /** Runs the main looper until {@code done} holds. */
    private static void runLooperUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 5 ms and idles the main looper between checks so that work posted there can
        // run. It fails with "timed out" once 10 seconds pass without done holding.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void refreshLoadsLoginUrlThenDestroysWebViewAndRunsFollowUp() throws InterruptedException {
        SearchDomainSettings domainSettings = new SearchDomainSettings();
        AtomicBoolean followedUp = new AtomicBoolean();
        RefreshDomainCookieTask task = refreshTask(domainSettings, () -> followedUp.set(true));
        // The task runs on its own thread and stays alive until the page callbacks arrive. The
        // test thread delivers those callbacks while it pumps the main looper.
        Thread thread = new Thread(task);
        thread.start();

        runLooperUntil(() -> task.webView != null);
        WebView webView = task.webView;
        // The login page is loaded over https from the server's address with a trailing slash, and
        // the follow-up must not have run yet.
        assertEquals("https://" + server.address() + "/", shadowOf(webView).getLastLoadedUrl());
        assertFalse(followedUp.get());
        // The shadow WebView loads nothing, so the client callbacks are invoked by hand; a page
        // start followed by a page finish is the successful path.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, serverUrl, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, serverUrl);
        runLooperUntil(() -> !thread.isAlive());

        // Before the thread ends, exactly one refresh, recorded as true, must reach the domain
        // settings. The WebView is destroyed and the follow-up runs.
        assertEquals(Collections.singletonList(true), domainSettings.refreshes);
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertTrue(followedUp.get());
    }

    @Test
    public void failedLoginLoadIsLoggedAndStillEndsWithWebViewDestroyed() throws InterruptedException {
        AtomicBoolean followedUp = new AtomicBoolean();
        RefreshDomainCookieTask task = refreshTask(new SearchDomainSettings(), () -> followedUp.set(true));
        Thread thread = new Thread(task);
        thread.start();

        runLooperUntil(() -> task.webView != null);
        WebView webView = task.webView;
        // Reports error code -2 for a URL that carries a query string. The expected log line below
        // holds that URL with the query part dropped.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", serverUrl + "/login?token=secret");
        runLooperUntil(() -> !thread.isAlive());

        assertTrue(Logger.loggedErrors.contains(
                "RefreshDomainCookieTask: Failed to log in: -2 host lookup from URL " + serverUrl + "/login"));
        // A failed load still destroys the WebView and runs the follow-up, just as a successful
        // one does.
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertTrue(followedUp.get());
    }
}
