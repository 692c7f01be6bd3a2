// The example host: it does the host's part for the plug-in named by -Dplugin=NAME, hands it the
// input from -Dinput=..., runs the main looper and prints what the plug-in did. It asserts nothing.
import static org.robolectric.Shadows.shadowOf;

import com.google.android.apps.gsa.extradex.nativesrp.activity.NativeSrpActivity;
import com.google.android.apps.gsa.search.shared.multiuser.UserSessionManager;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.SearchServiceClient;
import com.google.android.apps.gsa.shared.dex.DexLoader;
import com.google.android.apps.gsa.shared.plugin.PluginDependencies;
import com.google.android.apps.gsa.shared.ui.drawer.AccountDrawer;
import com.google.android.apps.gsa.shared.velour.ModuleContext;
import com.google.android.apps.gsa.shared.velour.PluginHost;
import com.google.android.apps.gsa.shared.velour.PluginHostProvider;
import com.google.android.apps.gsa.shared.velour.PluginLoader;
import com.google.android.apps.gsa.shared.velour.api.ApiBridge;
import com.google.android.libraries.canvas.CanvasPlugin;
import com.google.android.libraries.velour.api.ProxyActivity;

import android.content.pm.Signature;
import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;
import com.google.android.apps.gsa.corpora.provider.CorporaProvider;
import com.google.android.apps.gsa.extradex.nativesrp.EntryPoint;
import com.google.android.apps.gsa.producers.concurrent.CallableRunner;
import com.google.android.apps.gsa.search.core.Corpora;
import com.google.android.apps.gsa.search.core.Corpus;
import com.google.android.apps.gsa.search.core.UrlValueRecorder;
import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.result.ObservableSearchResult;
import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.service.ServiceClient;
import com.google.android.apps.gsa.search.core.state.LatencyState;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.search.core.state.SearchPlateState;
import com.google.android.apps.gsa.search.core.state.ServiceState;
import com.google.android.apps.gsa.search.core.stream.StreamResponseHandler;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.android.apps.gsa.shared.velour.VelourHost;
import com.google.android.apps.gsa.shared.velour.client.VelourClient;
import com.google.android.libraries.config.ClientConfig;
import com.google.android.libraries.velour.dynloader.JarLoader;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;
import com.google.protos.search.common.api.stream.StreamResponse;

import android.app.Activity;
import android.accounts.Account;
import android.os.SystemClock;

import com.google.android.apps.gsa.accounts.info.AccountInfo;
import com.google.android.apps.gsa.pipeline.QueryPipeline;
import com.google.android.apps.gsa.search.core.SearchCore;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.service.WorkerDependencies;
import com.google.android.apps.gsa.search.core.state.ActionState;
import com.google.android.apps.gsa.search.core.state.ClockworkState;
import com.google.android.apps.gsa.search.core.state.QueryState;
import com.google.android.apps.gsa.search.shared.client.ActionsClientState;
import com.google.android.apps.gsa.shared.extradex.ExtradexLoader;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.NetworkHelper;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.schema.speech.config.nano.SpeechServiceConfig;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.app.core.AppComponents;
import com.google.android.apps.gsa.search.core.CoreServices;
import com.google.android.apps.gsa.search.core.config.ConfigStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.app.assist.AssistStructure;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gsa.assist.AssistClientTraceEventManager;
import com.google.android.apps.gsa.assist.AssistDataManager;
import com.google.android.apps.gsa.assist.AssistDex;
import com.google.android.apps.gsa.assist.ScreenshotManagerShim;
import com.google.android.apps.gsa.assist.proto.ResultColumn;
import com.google.android.apps.gsa.assist.proto.ResultEntry;
import com.google.android.apps.gsa.assist.proto.ResultGroup;
import com.google.android.apps.gsa.assist.proto.ResultSet;
import com.google.android.apps.gsa.inject.component.AssistComponent;
import com.google.android.apps.gsa.inject.component.ComponentRegistry;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.config.ConfigHolder;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.shared.velour.ModuleContext;
import com.google.android.apps.sense.processor.SenseServiceImpl;
import com.google.android.libraries.velour.api.DynamicActivity;
import com.google.android.libraries.velour.api.ProxyActivity;
import com.google.android.apps.gsa.assist.SelectionLayerUi;
import com.google.android.apps.gsa.assist.proto.BoundingBox;
import com.google.android.apps.gsa.assist.proto.SelectedText;
import com.google.android.apps.gsa.assist.proto.TextBlock;
import com.google.android.apps.gsa.assist.proto.TextLayout;
import com.google.android.apps.gsa.assist.proto.TextLine;
import com.google.android.googlequicksearchbox.R;
import com.google.android.apps.gsa.graph.runtime.component.GraphComponent;
import com.google.android.apps.gsa.search.core.plugins.api.PluginEntryPoint;
import com.google.android.apps.gsa.search.core.result.SearchResultImpl;
import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.search.core.service.WorkerEntryPoint;
import com.google.android.apps.gsa.search.shared.api.UriRequest;
import com.google.android.apps.gsa.search.shared.api.UriRequestInfo;
import com.google.android.apps.gsa.search.shared.api.WebPage;
import com.google.android.apps.gsa.shared.io.IoManager;
import com.google.android.apps.gsa.shared.io.ResponseInfo;
import com.google.android.gms.gcm.OneoffTask;
import com.google.common.io.ByteStreams;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.SearchDomainSettings;
import com.google.android.apps.gsa.search.core.persistence.PersistentState;
import com.google.android.apps.gsa.search.core.service.ServiceComponents;
import com.google.android.apps.gsa.search.core.service.WorkerFactory;
import com.google.android.apps.gsa.search.core.service.WorkerServices;
import com.google.android.apps.gsa.search.core.service.worker.Worker;
import com.google.android.apps.gsa.search.core.state.SearchState;
import com.google.android.apps.gsa.search.core.state.ServiceIntentState;
import com.google.android.apps.gsa.search.core.state.SessionState;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.search.core.tasks.background.BackgroundTaskFactory;
import com.google.android.apps.gsa.search.core.telemetry.TelemetryClientInfo;
import com.google.android.apps.gsa.search.core.telemetry.collection.TelemetryDataCollector;
import com.google.android.apps.gsa.search.core.telemetry.data.TelemetryData;
import com.google.android.apps.gsa.search.shared.actions.errors.SearchError;
import com.google.android.apps.gsa.services.account.AccountState;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.android.apps.gsa.shared.io.NetworkMonitor;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.speech.audio.AudioLogStore;
import com.google.android.apps.gsa.speech.audio.AudioLogType;
import com.google.android.apps.gsa.speech.logs.proto.AudioLog;
import com.google.android.libraries.common.LibraryComponent;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.google.m.a.o;
import com.google.speech.proto.api.AudioLogData;
import com.google.speech.proto.api.AudioLogParams;
import java.lang.reflect.Field;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Color;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$CornerRadius;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Padding;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.base.api.nano.ImageProto$ImageArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Dimension;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$LayoutParamsArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Margin;
import com.google.android.libraries.componentview.components.base.api.nano.LinearLayoutProto$LinearLayoutArgs;
import com.google.android.libraries.componentview.components.elements.api.nano.CardProto$CardArgs;
import com.google.android.libraries.componentview.components.elements.api.nano.CarouselProto$CarouselArgs;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

import unnamed.ImageViewerActivity;
import unnamed.ImageViewerEntryPoint;
import unnamed.ViewerHost;
import com.google.android.apps.gsa.search.core.google.ViewerServer;

import dagger.producers.internal.Producers;
import com.google.android.gms.gcm.GcmNetworkManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {
    private final String plugin = System.getProperty("plugin", "");
    private final String input = System.getProperty("input", "");
    private final Application app = RuntimeEnvironment.getApplication();
    private final TaskRunner taskRunner = new TaskRunner(MoreExecutors.directExecutor());
    private final GsaConfigFlags flags = new GsaConfigFlags();

    /** Creates the plug-in's start class by name, as the host's loader does. */
    private Object load(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private void runLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    /** A card image of the results page: a coloured band with the query text on it. */
    /**
     * The search service the native results page's worker is built from: the query and its result,
     * the corpora (by type, in the order given), a client, and the canvas worker's jars.
     */
    private SearchServiceComponent nativeSrpService(Query query, JarLoader jars, String... corpusIds) {
        SearchServiceComponent service = new SearchServiceComponent();
        Corpora corpora = new Corpora();
        for (int i = 0; i < corpusIds.length; i++) {
            corpora.add(new Corpus(corpusIds[i], i));
        }
        service.context = app;
        service.queryState = new QueryState();
        service.queryState.currentQuery = query;
        service.queryState.committedQuery = query;
        service.queryState.searchResult = new ObservableSearchResult(1L);
        service.latencyState = new LatencyState();
        service.nativeSrpUiState = new NativeSrpUiState();
        service.nativeSrpUiState.active = true;
        service.nativeSrpUiState.showCorpusBar = true;
        service.searchPlateState = new SearchPlateState();
        service.serviceState = new ServiceState();
        service.serviceState.config.corporaEnabled = true;
        service.clientHolder = new ClientHolder();
        service.clientHolder.client = new ServiceClient();
        service.sharedPreferences = app.getSharedPreferences("nativesrp", 0);
        service.taskRunner = taskRunner;
        service.corporaProvider = new CorporaProvider(corpora);
        service.velourHost = new VelourHost(jars);
        service.velourClient = new VelourClient();
        service.clock = SystemClock::elapsedRealtime;
        return service;
    }

    private static byte[] textCard(int color, String text) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 80, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(28);
        new android.graphics.Canvas(bitmap).drawText(text, 16, 50, paint);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] solidPng(int color) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static ComponentsProto.Component bytesImage(int color) {
        ImageProto$ImageArgs args = new ImageProto$ImageArgs();
        args.bitField0 |= 2;
        args.resourceData = solidPng(color);
        args.scaleType = 7;
        return new ComponentsProto.Component().a(ImageProto$ImageArgs.extension, args);
    }

    /** Wraps a node in layout params: width and height in dp (-1 for match parent), a right margin. */
    private static ComponentsProto.Component sized(ComponentsProto.Component child, int width, int height, int marginRight) {
        LayoutParamsProto$LayoutParamsArgs params = new LayoutParamsProto$LayoutParamsArgs();
        params.childComponent = child;
        params.width = new LayoutParamsProto$Dimension();
        params.width.mode = width < 0 ? 1 : 0;
        params.width.value = width;
        params.height = new LayoutParamsProto$Dimension();
        params.height.value = height;
        params.margin = new LayoutParamsProto$Margin();
        params.margin.right = marginRight;
        return new ComponentsProto.Component().a(LayoutParamsProto$LayoutParamsArgs.extension, params);
    }

    @Test
    public void run() throws Exception {
        String result;
        switch (plugin) {
            case "autoretry": {
                flags.set(1024, true).set(581, true).set(883, 1000);
                SessionState session = new SessionState();
                SearchState search = new SearchState();
                search.currentQuery = new Query(input, 1L << 43, 1L);
                search.searchError = new SearchError(search.currentQuery, 32);
                session.pendingErrorCheck = true;
                Worker worker = ((WorkerFactory) load("com.google.android.apps.gsa.extradex.autoretry.EntryPoint"))
                        .createWorker(new WorkerServices(session, search, () -> flags, taskRunner));
                worker.onStateChanged(new StateChangeEvent(1L << 26));
                runLooper();
                System.out.println("events logged: " + EventLogger.loggedEvents);
                result = "committed " + search.committedQueries;
                break;
            }
            case "telemetry": {
                flags.set(807, true);
                Object entryPoint = load("com.google.android.apps.gsa.extradex.telemetry.EntryPoint");
                ((BackgroundTaskFactory) entryPoint).createBackgroundTask(new AppComponents(app, flags),
                        "telemetry.request_logging_by_intent", false).run();
                Intent request = shadowOf(app).getNextStartedService();
                System.out.println("task started service: " + request);
                ServiceIntentState intents = new ServiceIntentState();
                Worker worker = ((WorkerFactory) entryPoint).createWorker(new ServiceComponents(flags,
                        new TelemetryDataCollector(r -> new TelemetryData(input.getBytes(StandardCharsets.UTF_8)), taskRunner),
                        new TelemetryClientInfo(new byte[] {8, 1}), intents, taskRunner));
                intents.pendingTelemetryIntent = request;
                worker.onStateChanged(new StateChangeEvent(1));
                runLooper();
                result = "client event " + EventLogger.loggedClientEvents.get(0).eventType + " payload "
                        + BaseEncoding.base16().encode(EventLogger.loggedClientEvents.get(0).dfb);
                break;
            }
            case "a": {
                Object message = load("com.google.e.a.a.a.PayloadMessage");
                o.mergeFrom((o) message, BaseEncoding.base16().decode(input.toUpperCase()));
                result = "data " + BaseEncoding.base16().encode((byte[]) message.getClass().getField("data").get(message))
                        + ", written " + BaseEncoding.base16().encode(o.toByteArray((o) message));
                break;
            }
            case "backgroundtasks": {
                // The speech logging server and the search domain: a local server on this machine.
                var server = new com.google.speech.logs.SpeechLoggingServer();
                System.setProperty("search.domain", server.address());
                System.setProperty("speech.logging.url", "http://" + server.address() + "/speech/log");
                Object entryPoint = load("com.google.android.apps.gsa.extradex.backgroundtasks.EntryPoint");
                com.google.android.apps.gsa.search.core.BackgroundTaskFactory factory =
                        (com.google.android.apps.gsa.search.core.BackgroundTaskFactory) entryPoint;

                SearchDomainSettings domainSettings = new SearchDomainSettings();
                List<String> followUps = new ArrayList<>();
                Runnable refresh = factory.createRefreshSearchDomainAndCookiesTask(app, new LibraryComponent(),
                        new CoreServices(), flags, new HttpExecutor(), new AccountService("user@example.com"),
                        domainSettings, new ConfigStore(), new SearchUrlHelper(), taskRunner,
                        new com.google.android.apps.gsa.search.core.SearchState(), true,
                        () -> followUps.add("follow-up task ran"), new PersistentState());
                Thread refreshThread = new Thread(refresh);
                refreshThread.start();
                // The WebView engine's part: the page loads and finishes.
                Field webViewField = refresh.getClass().getDeclaredField("webView");
                webViewField.setAccessible(true);
                while (webViewField.get(refresh) == null) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(5);
                }
                WebView webView = (WebView) webViewField.get(refresh);
                String loaded = shadowOf(webView).getLastLoadedUrl();
                shadowOf(webView).getWebViewClient().onPageStarted(webView, loaded, null);
                shadowOf(webView).getWebViewClient().onPageFinished(webView, loaded);
                while (refreshThread.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(5);
                }
                System.out.println("domain refreshes (forced): " + domainSettings.refreshes + ", login URL loaded: "
                        + loaded + ", WebView destroyed: " + shadowOf(webView).wasDestroyCalled() + ", " + followUps);

                flags.set(731, true).set(1012, true);
                File dir = new AudioLogStore(app, AudioLogType.STANDARD).getLogDir("user@example.com");
                dir.mkdirs();
                AudioLog log = new AudioLog();
                byte[] audio = input.getBytes(StandardCharsets.UTF_8);
                byte[] audioField = new byte[com.google.m.a.b.d(1, audio)];
                new com.google.m.a.b(audioField).c(1, audio);
                log.data = o.mergeFrom(new AudioLogData(), audioField);
                log.params = new AudioLogParams();
                File logFile = new File(dir, "log-1");
                com.google.common.io.Files.write(o.toByteArray(log), logFile);
                factory.createUploadAudioLogsTask(app, new AccountState("user@example.com"),
                        app.getSharedPreferences("example", 0), new HttpEngine(), (info, account) -> { }, taskRunner,
                        flags, new NetworkMonitor(app), com.google.android.apps.gsa.search.core.config.SearchSettings::new, () -> new SearchUrlHelper()).run();
                server.stop();
                // What was uploaded: the audio bytes (field 1) of the audio log data extension that each upload's
                // second request carries (its fields are all length-delimited).
                List<String> uploaded = new ArrayList<>();
                for (var requests : server.uploads) {
                    com.google.m.a.a_2 fields = new com.google.m.a.a_2(o.toByteArray(requests.get(1)));
                    for (int tag; (tag = fields.aVD()) != 0; ) {
                        com.google.m.a.a_2 value = new com.google.m.a.a_2(fields.readBytes());
                        if (tag == AudioLogData.EXTENSION.tag && value.aVD() != 0) {
                            uploaded.add(value.readString());
                        }
                    }
                }
                System.out.println("uploads received: " + server.uploads.size() + ", " + server.transferEncodings);
                result = "loaded " + loaded + ", " + followUps.size() + " follow-up run, uploaded " + uploaded
                        + ", log file " + (logFile.exists() ? "kept" : "deleted");
                break;
            }
            case "assist-selection": {
                // The host's assist layer and card scroller, filling an activity's window.
                Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
                FrameLayout screen = new FrameLayout(activity);
                View cards = LayoutInflater.from(activity).inflate(R.layout.assist_selection_cards, screen, false);
                View layer = LayoutInflater.from(activity).inflate(R.layout.assist_selection_layer, screen, false);
                screen.addView(cards);
                screen.addView(layer);
                activity.setContentView(screen);
                runLooper();
                SelectionLayerUi ui = ((AssistDex) load("com.google.android.apps.gsa.extradex.assist.EntryPoint"))
                        .getSelectionUi(activity, layer, cards);
                List<SelectedText> selected = new ArrayList<>();
                ui.addPostSelectionListener(selected::add);
                // The screenshot shows the input's words, one text line per input line; the layout
                // gives the recognised word boxes.
                Bitmap screenshot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                canvas.drawColor(Color.WHITE);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(24);
                String[] lines = input.split("\\\\n|\n");
                TextLayout layout = new TextLayout();
                layout.blocks = new TextBlock[] {new TextBlock()};
                layout.blocks[0].lines = new TextLine[lines.length];
                List<BoundingBox> boxes = new ArrayList<>();
                for (int i = 0; i < lines.length; i++) {
                    String[] words = lines[i].trim().split("\\s+");
                    TextLine line = layout.blocks[0].lines[i] = new TextLine();
                    line.words = new TextLine.Word[words.length];
                    int x = 16;
                    for (int j = 0; j < words.length; j++) {
                        int width = (int) paint.measureText(words[j]);
                        canvas.drawText(words[j], x, 48 + 40 * i + 24, paint);
                        line.words[j] = new TextLine.Word();
                        line.words[j].text = words[j];
                        line.words[j].boundingBox = new BoundingBox().setLeft(x).setTop(48 + 40 * i).setWidth(width).setHeight(30);
                        boxes.add(line.words[j].boundingBox);
                        x += width + (int) paint.measureText(" ");
                    }
                }
                ui.setBitmap(screenshot);
                ui.setRecognitionResult(layout);
                ui.createShowAnimation().start();
                runLooper();
                // Tap the first word, then drag from it to the last one.
                View highlights = ((ViewGroup) layer.findViewById(R.id.selection_ui_container)).getChildAt(0);
                BoundingBox first = boxes.get(0);
                BoundingBox last = boxes.get(boxes.size() - 1);
                int[][] gestures = {
                    {MotionEvent.ACTION_DOWN, first.left + first.width / 2, first.top + first.height / 2},
                    {MotionEvent.ACTION_UP, first.left + first.width / 2, first.top + first.height / 2},
                    {MotionEvent.ACTION_DOWN, first.left + first.width / 2, first.top + first.height / 2},
                    {MotionEvent.ACTION_MOVE, (first.left + last.left) / 2, (first.top + last.top) / 2 + 15},
                    {MotionEvent.ACTION_MOVE, last.left + last.width / 2, last.top + last.height / 2},
                    {MotionEvent.ACTION_UP, last.left + last.width / 2, last.top + last.height / 2}};
                for (int[] gesture : gestures) {
                    long now = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(now, now, gesture[0], gesture[1], gesture[2], 0);
                    highlights.dispatchTouchEvent(event);
                    if (gesture == gestures[1]) {
                        runLooper();
                    }
                }
                runLooper();
                for (SelectedText text : selected) {
                    System.out.println("selected: " + text);
                }
                Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(shot));
                new File("target/example").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/example/assist-selection.png")) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                result = selected.isEmpty() ? "nothing selected" : selected.get(selected.size() - 1).toString();
                break;
            }
            case "assist": {
                AssistDex assist = (AssistDex) load("com.google.android.apps.gsa.extradex.assist.EntryPoint");
                // The screen the user asks about: an app showing the input, one text line per line.
                org.robolectric.android.controller.ActivityController<Activity> screenApp = Robolectric.buildActivity(Activity.class);
                screenApp.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
                Activity activity = screenApp.setup().get();
                LinearLayout screen = new LinearLayout(activity);
                screen.setOrientation(LinearLayout.VERTICAL);
                screen.setBackgroundColor(Color.WHITE);
                for (String line : input.split("\\\\n|\n")) {
                    TextView text = new TextView(activity);
                    text.setText(line);
                    text.setTextSize(20);
                    text.setTextColor(Color.BLACK);
                    screen.addView(text);
                }
                activity.setContentView(screen);
                runLooper();
                View decor = activity.getWindow().getDecorView();
                Bitmap screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(screenshot));
                ScreenshotManagerShim screenshots = new ScreenshotManagerShim();
                screenshots.setScreenshot(screenshot);
                AssistDataManager assistData = new AssistDataManager();
                assist.processAssistData(new Bundle(), new AssistStructure(activity, false, 0), null, app, assistData,
                        screenshots, new AssistClientTraceEventManager(), 1, taskRunner).run();
                // The other app's analysis service, bound on this machine.
                Intent sense = new Intent("com.google.android.apps.sense.action.SenseService")
                        .setClassName("com.google.android.apps.sense", "com.google.android.apps.sense.processor.SenseServiceImpl");
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sense, sense.getComponent(),
                        new SenseServiceImpl().onBind(sense));
                SettableFuture<ResultSet> analysis = SettableFuture.create();
                Future<?> task = Executors.newSingleThreadExecutor().submit(assist.requestAnalysis(app, screenshots, assistData, analysis));
                while (!task.isDone()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(5);
                }
                StringBuilder found = new StringBuilder();
                // A screen without text: the plug-in completes the analysis with null.
                for (ResultColumn column : analysis.get() == null ? new ResultColumn[0] : analysis.get().columns) {
                    for (ResultGroup group : column.groups) {
                        StringBuilder line = new StringBuilder();
                        for (ResultEntry entry : group.entries) {
                            line.append(" \"").append(entry.text).append("\" at ").append(entry.box);
                        }
                        System.out.println("line:" + line);
                        found.append(found.length() == 0 ? "" : ", ").append(group.entries[0].text);
                    }
                }
                // The opt-in screen, in the host's proxy activity, as the assist layer opens it.
                ComponentRegistry registry = () -> new AssistComponent(app, flags, new ConfigHolder(null),
                        new AccountService("user@example.com"), new SearchSettings(app));
                org.robolectric.android.controller.ActivityController<ProxyActivity> optIn =
                        Robolectric.buildActivity(ProxyActivity.class, new Intent().putExtra("opt_in_source", 21));
                optIn.get().dynamicActivity = (DynamicActivity) assist.getClass()
                        .getMethod("createActivity", String.class, ModuleContext.class)
                        .invoke(assist, "assist-opt-in", new ModuleContext(registry));
                optIn.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
                View optInScreen = optIn.setup().get().getWindow().getDecorView();
                runLooper();
                Bitmap shot = Bitmap.createBitmap(optInScreen.getWidth(), optInScreen.getHeight(), Bitmap.Config.ARGB_8888);
                optInScreen.draw(new Canvas(shot));
                new File("target/example").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/example/assist-opt-in.png")) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("opt-in screen: " + ((TextView) optIn.get().findViewById(R.id.screen_assist_opt_in_text)).getText());
                result = found.length() == 0 ? "no text found on the screen" : "analysed lines " + found;
                break;
            }
            case "backgroundretry": {
                flags.set(992, true).set(1122, 2).set(1002, 30000).set(1126, 5);
                Object entryPoint = load("com.google.android.apps.gsa.extradex.backgroundretry.EntryPoint");
                PluginEntryPoint plugin = (PluginEntryPoint) entryPoint;
                SharedPreferences preferences = app.getSharedPreferences("search", 0);
                SearchServiceComponent service = new SearchServiceComponent();
                service.context = app;
                service.clock = SystemClock::elapsedRealtime;
                service.gsaConfigFlagsProvider = () -> flags;
                service.retryStorage = () -> preferences;
                service.searchConfig.backgroundRetryEnabled = true;
                service.backgroundRetryState.retryPending = true;
                service.backgroundRetryState.notificationPending = true;
                AppComponent appComponent = new AppComponent();
                appComponent.context = app;
                appComponent.gsaConfigFlags = flags;
                appComponent.sharedPreferences = preferences;
                appComponent.ioManager = new IoManager();
                appComponent.taskRunner = taskRunner;
                appComponent.sharedPreferences().edit().putString("background_retry_query_string", input).commit();
                Worker worker = ((WorkerEntryPoint) entryPoint).createWorker(service);
                worker.onStateChanged(new StateChangeEvent(1L << 31));
                OneoffTask retry = GcmNetworkManager.getInstance(app).pendingTasks.get(0);
                System.out.println("GCM task scheduled: " + retry);
                System.out.println("tasks scheduled: " + service.taskScheduler.scheduledTasks);
                plugin.createBackgroundTask(appComponent, retry.extras.getString("VBTName"), false).run();
                Intent retryIntent = shadowOf(app).getNextStartedService();
                System.out.println(retryIntent == null ? "retry task sent nothing"
                        : "retry task started: " + retryIntent + " query " + retryIntent.getParcelableExtra("velvet-query"));
                for (String taskId : service.taskScheduler.scheduledTasks) {
                    plugin.createBackgroundTask(appComponent, taskId, false).run();
                }
                Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
                System.out.println((posted == null ? "no notification posted" : "notification posted: \"" + shadowOf(posted).getContentTitle()
                        + "\" / \"" + shadowOf(posted).getContentText() + "\"") + "; events logged: " + EventLogger.loggedEvents);
                GraphComponent parent = new GraphComponent(MoreExecutors.directExecutor());
                Query query = Query.EMPTY.withText(input, true).asCommitted();
                SearchResultImpl page = new SearchResultImpl(query, null, 1L, null, null, null);
                page.setRequestInfo(new UriRequestInfo(new UriRequest(Uri.parse("https://www.google.com/search?q=" + Uri.encode(input))),
                        ResponseInfo.from("text/html"),
                        () -> new ByteArrayInputStream(("<html>" + input + "</html>").getBytes(StandardCharsets.UTF_8))));
                plugin.createOfflineCacheUpdater(appComponent, parent, Producers.producerFromProvider(() -> query), page).startUpdate().get();
                System.out.println("cached: " + app.getFilesDir() + "/offline_cache/cached_search_result");
                SearchResultImpl cached = (SearchResultImpl) plugin.createOfflineCacheFetcher(appComponent, parent, query)
                        .startFetch().get();
                WebPage cachedPage = (WebPage) cached.getWebPageFuture().get();
                result = "scheduled retry in " + retry.windowStart + ".." + retry.windowEnd + "s, sent "
                        + (retryIntent == null ? "nothing" : "\"" + ((Query) retryIntent.getParcelableExtra("velvet-query")).getQueryChars() + "\"")
                        + ", posted " + (posted == null ? "nothing" : "\"" + shadowOf(posted).getContentTitle() + "\"")
                        + ", read back " + cached + " of " + cachedPage.request.mUri + ": "
                        + new String(ByteStreams.toByteArray(cachedPage.getResponse().getData()), StandardCharsets.UTF_8);
                break;
            }
            case "clockwork":
            case "clockwork-cards": {
                QueryState queries = new QueryState();
                Query query = new Query(input, Query.FLAG_TEXT, 1L);
                queries.pendingQueries.put("clockwork", query);
                ClockworkState watch = new ClockworkState();
                // The actions plug-in's converter, loaded by name as the host's loader does.
                Worker worker = ((WorkerFactory) load("com.google.android.apps.gsa.extradex.clockwork.EntryPoint"))
                        .createWorker(new WorkerDependencies(app, new WorkerDependencies.SharedComponents(
                                new ExtradexLoader("com.google.android.apps.gsa.search.shared.actions.ActionsPluginConverter"),
                                new SpeechSettings(new HttpEngine(), SpeechServiceConfig::new),
                                SearchCore::new, SearchUrlHelper::new), SystemClock::elapsedRealtime, taskRunner, flags,
                                queries, new ActionState(), watch, () -> new ActionsClientState(5000, null),
                                NetworkHelper::new, () -> new AccountInfo(new Account("user@example.com", "com.google"), "token")));
                if (plugin.equals("clockwork-cards")) {
                    // A punt action with the input as its message (state-change bit 9), then a plain action (bit 17).
                    var punt = new com.google.android.apps.gsa.search.shared.actions.PuntAction();
                    punt.showOnClockwork = true;
                    punt.message = input;
                    punt.descriptionResId = android.R.string.search_go;
                    punt.intent = new Intent(Intent.ACTION_WEB_SEARCH).setPackage(app.getPackageName())
                            .putExtra("query", input);
                    watch.hasPendingAction = true;
                    watch.pendingAction = punt;
                    worker.onStateChanged(new StateChangeEvent(1L << 9));
                    var puntCard = watch.response.puntCard;
                    System.out.println("punt response: " + String.join(" / ", puntCard.lines) + ", intent "
                            + puntCard.intent.action + " to " + puntCard.intent.packageName + " with "
                            + puntCard.intent.extras[0].key + "=" + puntCard.intent.extras[0].stringValue);
                    watch.hasPendingAction = true;
                    watch.pendingAction = new com.google.android.apps.gsa.search.shared.actions.VoiceAction();
                    worker.onStateChanged(new StateChangeEvent(1L << 17));
                    var card = watch.response.cardStream.cards[0];
                    System.out.println("action card response: card for a " + card.action.getClass().getSimpleName()
                            + ", wake-up time " + card.wakeUpTime.durationMs + " ms");
                    result = watch.changes + " responses: punt \"" + puntCard.lines[0] + "\", action card waking up after "
                            + card.wakeUpTime.durationMs + " ms";
                    break;
                }
                worker.onStateChanged(new StateChangeEvent(1));
                runLooper();
                System.out.println("requests sent: " + QueryPipeline.sentRequests.size() + ", query finished: "
                        + queries.finishedQueries.contains(query));
                result = String.valueOf(queries.searchResults.get(query));
                break;
            }
            case "nativesrp": {
                EntryPoint entryPoint = (EntryPoint) load("com.google.android.apps.gsa.extradex.nativesrp.EntryPoint");
                Query query = new Query(input, Query.FLAG_TEXT, 1L);
                query.nativeSrp = true;
                // The search request: a server on this machine streams back the query text it was sent.
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                        new Signature[] {new Signature(new byte[] {1, 2, 3})};
                AppComponent appComponent = new AppComponent();
                appComponent.context = app;
                appComponent.gsaConfigFlags = flags;
                appComponent.clientConfig = new ClientConfig();
                appComponent.httpExecutor = new HttpExecutor(new com.google.search.mothership.api.proto.service.Server());
                appComponent.searchDomainProperties = new SearchDomainProperties("localhost", flags);
                appComponent.accountService = new AccountService("user@example.com");
                appComponent.accountService.authToken = "token";
                appComponent.searchRequestHelper = new SearchUrlHelper();
                appComponent.searchRequestHelper.preferences = app.getSharedPreferences("search", 0);
                appComponent.searchRequestHelper.configFlags = flags;
                appComponent.searchCore = new UrlValueRecorder();
                SharedComponent shared = new SharedComponent();
                shared.uiConfig = new CallableRunner(MoreExecutors.directExecutor());
                Object done = entryPoint.createSrpUiComponent(shared, appComponent, query, new SessionState(),
                        MoreExecutors.directExecutor()).getResultFuture().get();
                c.a.ai channel = appComponent.httpExecutor.channels.get(0);
                MothershipRequest request = (MothershipRequest) channel.requests.get(0);
                System.out.println("request sent to " + channel.authority + ": text \""
                        + (request.srpRequest.query == null ? "" : request.srpRequest.query.text)
                        + "\", headers " + channel.sentHeaders.get(0));
                System.out.println("request bytes: " + BaseEncoding.base16().encode(o.toByteArray(request)));
                System.out.println("responses streamed: " + StreamResponseHandler.handlers.get(0).responses.size()
                        + ", result " + done);
                // The worker: a client is attached, the service state changes and a result streams in.
                SearchServiceComponent service = nativeSrpService(query, new JarLoader(app), "web", "images");
                ObservableSearchResult searchResult = service.queryState.searchResult;
                Worker worker = ((WorkerFactory) entryPoint).createWorker(service);
                service.serviceState.updateTime = 1L;
                worker.onStateChanged(new StateChangeEvent(32 | 1));
                for (StreamResponse response : StreamResponseHandler.handlers.get(0).responses) {
                    searchResult.getResultStream().add(o.toByteArray(response));
                }
                searchResult.getResultStream().finish();
                runLooper();
                result = "client events " + service.clientHolder.client.sentEvents;
                break;
            }
            case "componentview": {
                // The library builds a tree of components into views: a card holding a column with an
                // image from a local URL and a carousel of three images starting at child -Dinput.
                byte[] png = solidPng(0xFF00897B);
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/image.png", exchange -> {
                    exchange.sendResponseHeaders(200, png.length);
                    exchange.getResponseBody().write(png);
                    exchange.close();
                });
                server.start();
                java.util.concurrent.Executor ui = new android.os.Handler(Looper.getMainLooper())::post;
                ComponentInflator inflator = new ComponentInflator(app, ui, new DeferredImageHelper(MoreExecutors.directExecutor(), ui),
                        new L(), (sourceId, element, details, extras) -> System.out.println("event logged: " + sourceId + " " + details));
                ImageProto$ImageArgs url = new ImageProto$ImageArgs();
                url.bitField0 |= 1;
                url.resourceUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
                url.scaleType = 2;
                url.viewArgs = new AttributesProto$ViewArgs();
                url.viewArgs.cornerRadius = new AttributesProto$CornerRadius();
                url.viewArgs.cornerRadius.topLeft = url.viewArgs.cornerRadius.topRight = 8;
                CarouselProto$CarouselArgs carouselArgs = new CarouselProto$CarouselArgs();
                carouselArgs.initialIndex = input.isEmpty() ? 0 : Integer.parseInt(input);
                ComponentsProto.Component carousel = new ComponentsProto.Component().a(CarouselProto$CarouselArgs.carouselArgs, carouselArgs);
                carousel.children = new ComponentsProto.Component[] {sized(bytesImage(0xFFE53935), 140, 100, 8),
                        sized(bytesImage(0xFFFDD835), 140, 100, 8), sized(bytesImage(0xFF1E88E5), 140, 100, 8)};
                carousel.logInfo = new ComponentsProto.LogInfo();
                carousel.logInfo.sourceId = 1;
                carousel.logInfo.sourceDetails = "carousel";
                LinearLayoutProto$LinearLayoutArgs columnArgs = new LinearLayoutProto$LinearLayoutArgs();
                columnArgs.vertical = true;
                columnArgs.clipChildren = true;
                ComponentsProto.Component column = new ComponentsProto.Component().a(LinearLayoutProto$LinearLayoutArgs.extension, columnArgs);
                column.children = new ComponentsProto.Component[] {sized(new ComponentsProto.Component().a(ImageProto$ImageArgs.extension, url), -1, 120, 0),
                        sized(carousel, -1, 100, 0)};
                ((LayoutParamsProto$LayoutParamsArgs) column.children[0].c(LayoutParamsProto$LayoutParamsArgs.extension)).margin.bottom = 12;
                CardProto$CardArgs cardArgs = new CardProto$CardArgs();
                cardArgs.cardViewArgs = new AttributesProto$ViewArgs();
                cardArgs.cardViewArgs.backgroundColor = new AttributesProto$Color();
                cardArgs.cardViewArgs.backgroundColor.argb = 0xFFFFFFFF;
                cardArgs.cardViewArgs.cornerRadius = new AttributesProto$CornerRadius();
                cardArgs.cardViewArgs.cornerRadius.topLeft = 12;
                cardArgs.cardViewArgs.elevation = 4;
                cardArgs.cardViewArgs.padding = new AttributesProto$Padding();
                cardArgs.cardViewArgs.padding.left = cardArgs.cardViewArgs.padding.top = cardArgs.cardViewArgs.padding.right = cardArgs.cardViewArgs.padding.bottom = 12;
                ComponentsProto.Component card = new ComponentsProto.Component().a(CardProto$CardArgs.cardArgs, cardArgs);
                card.children = new ComponentsProto.Component[] {column};

                ComponentInterface component = inflator.inflate(card);
                android.view.View root = component.getComponentRootView();
                android.widget.FrameLayout screen = new android.widget.FrameLayout(app);
                screen.setBackgroundColor(0xFFE0E0E0);
                screen.setPadding(16, 16, 16, 16);
                screen.addView(root, new android.widget.FrameLayout.LayoutParams(-1, -2));
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(screen);
                runLooper();
                server.stop(0);
                android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(screen.getWidth(), root.getHeight() + 32, android.graphics.Bitmap.Config.ARGB_8888);
                screen.draw(new android.graphics.Canvas(shot));
                new File("target/example").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/example/componentview.png")) {
                    shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                }
                result = "card " + root.getWidth() + "x" + root.getHeight() + " px, ready " + component.getReadyFuture().isDone()
                        + ", carousel at x " + ((android.view.ViewGroup) ((android.view.ViewGroup) root).getChildAt(0)).getChildAt(1).getScrollX()
                        + ", written target/example/componentview.png";
                break;
            }
            case "nativesrp-page": {
                // The page (the host runs it in its proxy activity) and the service worker, joined
                // by the host: the worker's client events reach the page's client service.
                EntryPoint entryPoint = (EntryPoint) load("com.google.android.apps.gsa.extradex.nativesrp.EntryPoint");
                ClientService clientService = new ClientService();
                PluginDependencies deps = new PluginDependencies();
                deps.clientService = clientService;
                deps.searchServiceClient = new SearchServiceClient(clientService);
                deps.accountDrawerFactory = saved -> new AccountDrawer(app);
                deps.taskRunner = taskRunner;
                deps.eventLogger = new EventLogger();
                deps.userSessionManager = new UserSessionManager();
                deps.apiBridge = new ApiBridge();
                PluginLoader plugins = new PluginLoader(app);
                plugins.entryPoints.put("canvas", new CanvasPlugin());
                deps.pluginHostProvider = new PluginHostProvider(new PluginHost(plugins));
                deps.dexLoader = new DexLoader();
                ProxyActivity.factory = () -> entryPoint.createActivity("NativeSrpActivity", new ModuleContext(deps));
                ProxyActivity proxy = org.robolectric.Robolectric.buildActivity(ProxyActivity.class).setup().get();

                Query query = new Query(input, Query.FLAG_TEXT, 1L);
                query.nativeSrp = true;
                JarLoader jars = new JarLoader(app);
                jars.entryPoints.put("canvas", new com.google.android.libraries.canvas.CanvasWorkerPlugin());
                SearchServiceComponent service = nativeSrpService(query, jars, "web", "images", "news");
                ObservableSearchResult searchResult = service.queryState.searchResult;
                service.nativeSrpUiState.canvasWorkerRequests.add(new android.os.Bundle());
                service.searchPlateState.mode = com.google.android.apps.gsa.searchplate.mode.SearchPlateModes.RESULTS;
                service.clientHolder.client.listener = clientService;
                // The service hands the page its query once, as the host does for an attached client.
                service.clientHolder.client.setQuery(query);
                Worker worker = ((WorkerFactory) entryPoint).createWorker(service);
                // The canvas worker's binder first, so the page can load its canvas; then a new
                // service state and a result of three cards.
                worker.onStateChanged(new StateChangeEvent(1 << 23));
                runLooper();
                service.serviceState.updateTime = 1L;
                worker.onStateChanged(new StateChangeEvent(32 | 1));
                int[] colors = {0xFF1A73E8, 0xFF188038, 0xFFD93025};
                for (int i = 0; i < 3; i++) {
                    searchResult.getResultStream().add(textCard(colors[i], input + " - result " + (i + 1)));
                }
                searchResult.getResultStream().finish();
                searchResult.nextPageToken.set("page-2");
                searchResult.update();
                runLooper();
                android.view.View screen = proxy.getWindow().getDecorView();
                android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                        android.graphics.Bitmap.Config.ARGB_8888);
                screen.draw(new android.graphics.Canvas(shot));
                new File("target/example").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/example/nativesrp.png")) {
                    shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                }
                android.view.ViewGroup cards = (android.view.ViewGroup) proxy.findViewById(
                        com.google.android.googlequicksearchbox.R.id.card_container);
                android.view.ViewGroup bar = (android.view.ViewGroup) proxy.findViewById(
                        com.google.android.googlequicksearchbox.R.id.corpus_bar_view);
                System.out.println("worker sent " + service.clientHolder.client.sentEvents + "; page sent service events "
                        + clientService.sentServiceEvents + ", client events " + clientService.sentClientEvents);
                // A tap on the second corpus, then Next: the page submits the query for each.
                bar.getChildAt(1).performClick();
                proxy.findViewById(com.google.android.googlequicksearchbox.R.id.paginator_next_page_button).performClick();
                runLooper();
                for (Query submitted : clientService.submittedQueries) {
                    System.out.println("submitted \"" + submitted.queryString + "\", corpus " + submitted.corpusId
                            + ", page token " + submitted.pageToken);
                }
                result = cards.getChildCount() + " cards, " + bar.getChildCount() + " corpora, written target/example/nativesrp.png";
                break;
            }
            case "imageviewer": {
                // The images are served on this machine; $SERVER in the input stands for its address.
                // The results page opens the viewer for the query given by -Dquery; the host runs it
                // in its proxy activity.
                ViewerServer server = new ViewerServer();
                ViewerHost viewerHost = new ViewerHost((ImageViewerEntryPoint) load("unnamed.ImageViewerEntryPoint"));
                viewerHost.query = System.getProperty("query", "red kites");
                ImageViewerActivity viewer = viewerHost.open(input.isEmpty()
                        ? server.imagesJson("a", "b", "c") : input.replace("$SERVER", server.base), 0);
                writePng(viewer.getWindow().getDecorView(), "imageviewer.png");
                // The third page is made after the rich metadata came: it shows its card, its
                // related images, and the image saved.
                ImageViewerPage page = ViewerHost.showPage(viewer, 2);
                page.findViewById(com.google.android.apps.gsa.plugins.images.viewer.R.id.image_viewer_save_area).performClick();
                ViewerHost.idle();
                writePng(page.layoutContainer, "imageviewer-actions.png");
                System.out.println("requests: " + server.requests);
                server.stop();
                result = "showing " + page.titleView.getText() + ", " + page.richMetadataView.captionView.getText()
                        + ", " + page.relatedImagesView.images.length + " related images, save bar: "
                        + ((TextView) viewer.findViewById(com.google.android.apps.gsa.plugins.images.viewer.R.id.save_bar_text)).getText();
                break;
            }
            default:
                result = "unknown plug-in";
        }
        System.out.println(plugin + ": " + result);
    }

    /** Draws {@code view} into target/example/NAME. */
    private static void writePng(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/example").mkdirs();
        try (OutputStream out = new FileOutputStream("target/example/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
