// The example host: it does the host's part for the plug-in named by -Dplugin=NAME, hands it the
// input from -Dinput=..., runs the main looper and prints what the plug-in did. It asserts nothing.
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;

import com.google.android.apps.gsa.app.core.AppComponents;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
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
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.m.a.o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

import unnamed.ImageViewerActivity;
import unnamed.ImageViewerEntryPoint;
import unnamed.ViewerHost;
import unnamed.ViewerServer;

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
            case "imageviewer": {
                // The images are served on this machine; $SERVER in the input stands for its address.
                ViewerServer server = new ViewerServer();
                ViewerHost viewerHost = new ViewerHost((ImageViewerEntryPoint) load("unnamed.ImageViewerEntryPoint"));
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
