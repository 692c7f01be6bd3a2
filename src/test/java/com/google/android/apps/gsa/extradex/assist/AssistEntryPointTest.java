/*
 * Tests the assist entry point under Robolectric: its opt-in manager and dialog, the activities it
 * creates by name (opt-in screen, back stack, screenshot share), the assist-data task that builds
 * a snapshot and keeps a screenshot, and the analysis request that sends screen text and a
 * screenshot to a bound service. One Application, EntryPoint and SearchSettings per test instance
 * link the helpers, so opt-in values written by a manager or activity are read back through
 * storedOptIn. The static event lists are cleared first so list assertions see only the current
 * test's events. Tests drive the main looper by hand through idle.
 */
package com.google.android.apps.gsa.extradex.assist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.apps.gsa.assist.AssistClientTraceEventManager;
import com.google.android.apps.gsa.assist.AssistDataManager;
import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.apps.gsa.assist.ScreenshotManagerShim;
import com.google.android.apps.gsa.assist.proto.AssistBlock;
import com.google.android.apps.gsa.assist.proto.AssistNode;
import com.google.android.apps.gsa.assist.proto.AssistSection;
import com.google.android.apps.gsa.assist.proto.AssistSnapshot;
import com.google.android.apps.gsa.assist.proto.ResultColumn;
import com.google.android.apps.gsa.assist.proto.ResultEntry;
import com.google.android.apps.gsa.assist.proto.ResultSet;
import com.google.android.apps.gsa.inject.component.AssistComponent;
import com.google.android.apps.gsa.inject.component.ComponentRegistry;
import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.SettingKey;
import com.google.android.apps.gsa.search.core.config.ConfigHolder;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.preferences.SearchPreferences;
import com.google.android.apps.gsa.search.shared.events.EventSender;
import com.google.android.apps.gsa.search.shared.logging.EventLogger;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.velour.ModuleContext;
import com.google.android.apps.gsa.shared.velour.UnknownActivityException;
import com.google.android.apps.sense.processor.SenseServiceImpl;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.sense.data.CaptureMetadataItem;
import com.google.android.libraries.velour.api.DynamicActivity;
import com.google.android.libraries.velour.api.ProxyActivity;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AssistEntryPointTest {
    /**
     * The one application every helper uses; bindService and content-resolver calls in the tests
     * go through it, so shadows set on it apply to them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final EntryPoint entryPoint = new EntryPoint();
    /**
     * The same settings instance is handed to the opt-in manager and to the opt-in activity's
     * component, which is why storedOptIn sees what either one wrote.
     */
    private final SearchSettings settings = new SearchSettings(app);

    @Before
    public void clearEvents() {
        // Both lists are static, so without clearing them, events from an earlier test would break
        // the exact list comparisons below.
        EventSender.sentEvents.clear();
        EventLogger.loggedEvents.clear();
    }

    /**
     * A null account stands for a signed-out user; the last argument is a supplier that returns
     * the string "config".
     */
    private ScreenAssistOptInManager.Internal optInManager(String account) {
        return entryPoint.getOptInManagerInternal(new AccountService(account), new SearchPreferences(), settings,
                new GsaConfigFlags(), () -> "config");
    }

    /**
     * The dynamic activity has to be attached before setup(), because setup() runs create, start
     * and resume in one go.
     */
    private ActivityController<ProxyActivity> run(DynamicActivity dynamicActivity, Intent intent) {
        ActivityController<ProxyActivity> controller = Robolectric.buildActivity(ProxyActivity.class, intent);
        controller.get().dynamicActivity = dynamicActivity;
        return controller.setup();
    }

    /**
     * Builds the "assist-opt-in" activity from a ModuleContext whose registry yields a component
     * holding the account and the shared settings. A non-null source goes in the "opt_in_source"
     * extra; the tests vary it to check where the dialog sits and whether accepting relaunches the
     * assist layer.
     */
    private ActivityController<ProxyActivity> runOptIn(String account, Integer source) {
        ComponentRegistry registry = () -> new AssistComponent(app, new GsaConfigFlags(), new ConfigHolder("config"),
                new AccountService(account), settings);
        Intent intent = new Intent();
        if (source != null) {
            intent.putExtra("opt_in_source", source);
        }
        return run(entryPoint.createActivity("assist-opt-in", new ModuleContext(registry)), intent);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object storedOptIn() {
        // Null means OPT_IN was never stored, which is different from false, the value a decline
        // stores.
        return settings.getSettings(new SettingKey[] {SettingKey.OPT_IN}).get(SettingKey.OPT_IN);
    }

    @Test
    public void optInManagerStoresOptInForSignedInUser() {
        ScreenAssistOptInManager.Internal manager = optInManager("user@example.com");
        assertFalse(manager.isOptedIn());
        manager.setOptedIn(true);
        assertTrue(manager.isOptedIn());
        // Reading through a manager for a null account gives false even though the signed-in
        // manager has just stored true in the same settings.
        assertFalse(optInManager(null).isOptedIn());
        manager.setOptedIn(false);
        assertFalse(manager.isOptedIn());
    }

    @Test
    public void optInDialogShowsContentAndStoresAcceptance() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        optInManager("user@example.com").showOptInDialog(activity, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.screen_assist_opt_in_text);
        // The dialog text shows the account name, and accepting both stores true and dismisses the
        // dialog.
        assertTrue(text.getText().toString().contains("user@example.com"));
        dialog.findViewById(R.id.screen_assist_opt_in_accept).performClick();
        assertEquals(true, storedOptIn());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optInScreenFromAssistLayerDeclines() {
        // With no source extra the dialog is anchored to the bottom and centred horizontally;
        // declining stores false, sends exactly one event with value 2 and finishes the activity.
        ProxyActivity activity = runOptIn("user@example.com", null).get();
        ScrollView scrollView = activity.findViewById(R.id.screen_assist_dialog);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) scrollView.getLayoutParams()).gravity);
        TextView text = activity.findViewById(R.id.screen_assist_opt_in_text);
        assertTrue(text.getText().toString().contains("user@example.com"));
        activity.findViewById(R.id.screen_assist_opt_in_decline).performClick();
        assertEquals(false, storedOptIn());
        assertEquals(Arrays.asList(2), EventSender.sentEvents);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optInScreenAcceptRelaunchesAssistLayerOnlyForItsSource() {
        // Accepting relaunches the assist layer for source 21 only; for source 4 below, the dialog
        // is centred and nothing is started.
        ProxyActivity fromLayer = runOptIn("user@example.com", 21).get();
        fromLayer.findViewById(R.id.screen_assist_opt_in_accept).performClick();
        assertEquals(true, storedOptIn());
        Intent relaunch = shadowOf(fromLayer).getNextStartedActivity();
        assertEquals("ASSIST_LAYER", relaunch.getAction());
        // The flag is tested with a mask because other flags may be set on the same intent.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(fromLayer.isFinishing());

        ProxyActivity fromSettings = runOptIn("user@example.com", 4).get();
        ScrollView scrollView = fromSettings.findViewById(R.id.screen_assist_dialog);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) scrollView.getLayoutParams()).gravity);
        fromSettings.findViewById(R.id.screen_assist_opt_in_accept).performClick();
        assertNull(shadowOf(fromSettings).getNextStartedActivity());
        assertTrue(fromSettings.isFinishing());
    }

    @Test
    public void optInScreenWithoutAccountFails() {
        // Without an account the screen never shows a choice: it goes straight back to the assist
        // layer and finishes, so OPT_IN stays null rather than false.
        ProxyActivity fromLayer = runOptIn(null, 21).get();
        assertEquals("ASSIST_LAYER", shadowOf(fromLayer).getNextStartedActivity().getAction());
        assertTrue(fromLayer.isFinishing());
        assertNull(storedOptIn());
    }

    @Test
    public void backStackStartsStoredIntentThenFinishesOnReturn() {
        // The activity starts the intent taken from the "intent_to_start" extra but stays open.
        // The first stop logs nothing; coming back after it makes the activity finish, and only
        // the stop after that logs event 2.
        Intent target = new Intent("com.example.TARGET");
        ActivityController<ProxyActivity> controller = run(entryPoint.createActivity("assist-back-stack", null),
                new Intent().putExtra("intent_to_start", target));
        assertEquals("com.example.TARGET", shadowOf(controller.get()).getNextStartedActivity().getAction());
        assertFalse(controller.get().isFinishing());
        controller.pause().stop();
        assertTrue(EventLogger.loggedEvents.isEmpty());
        // This restart stands for the user returning from the target, which is what makes the
        // back-stack activity finish.
        controller.restart().start().resume();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();
        assertEquals(Arrays.asList(2), EventLogger.loggedEvents);

        // Without the extra there is nothing to start, so the activity finishes at once.
        ProxyActivity empty = run(entryPoint.createActivity("assist-back-stack", null), new Intent()).get();
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    /** Runs the assist-data task on a structure of an activity showing two lines of text, one hidden view. */
    private AssistDataManager processAssistData(ScreenshotManagerShim screenshots, AssistClientTraceEventManager trace)
            throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        for (String line : new String[] {"first line", "second line", "hidden"}) {
            TextView view = new TextView(activity);
            view.setText(line);
            // Fixed 300 by 40 rows in a vertical layout put consecutive tops 40 apart, which the
            // snapshot test checks.
            content.addView(view, new LinearLayout.LayoutParams(300, 40));
        }
        // The third row is hidden so the test can check that invisible views add no items.
        content.getChildAt(2).setVisibility(View.INVISIBLE);
        activity.setContentView(content);
        // Runs the queued layout pass so the views have real bounds before AssistStructure
        // captures them.
        idle();
        AssistDataManager dataManager = new AssistDataManager();
        // A direct executor runs the task's work on this thread, so the data manager already holds
        // the snapshot when run() returns.
        entryPoint.processAssistData(new Bundle(), new AssistStructure(activity, false, 0), null, app, dataManager,
                screenshots, trace, 1, new TaskRunner(MoreExecutors.directExecutor())).run();
        return dataManager;
    }

    @Test
    public void processAssistDataKeepsSnapshotAndScreenshot() throws Exception {
        ScreenshotManagerShim screenshots = new ScreenshotManagerShim();
        screenshots.setScreenshot(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888));
        AssistClientTraceEventManager trace = new AssistClientTraceEventManager();
        AssistSnapshot snapshot = processAssistData(screenshots, trace).getAssistData(2);
        List<CaptureMetadataItem> items = new ArrayList<>();
        // Converts the snapshot into capture items clipped to the 320 by 200 screen.
        new CaptureMetadataBuilder(snapshot, new Rect(0, 0, 320, 200)).collectItems(items);
        // The window's action bar adds its title; the invisible view adds nothing.
        assertEquals(3, items.size());
        assertEquals("first line", items.get(0).text);
        assertEquals("second line", items.get(1).text);
        // 40 is the row height: the first line's top plus one 40-pixel row gives the second line's
        // top.
        assertEquals(40, items.get(1).rect.top - items.get(0).rect.top);
        assertEquals(300, items.get(0).rect.width());
        // The timeout runs after the snapshot is done, so it neither replaces it nor logs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(trace.loggedEvents.isEmpty());

        // The screenshot the task kept is what the provider serves and the share screen shares.
        assertEquals("image/png", app.getContentResolver().getType(ScreenshotProvider.CONTENT_URI));
        Bitmap served = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(ScreenshotProvider.CONTENT_URI));
        assertEquals(320, served.getWidth());
        assertEquals(200, served.getHeight());

        // The share activity wraps an ACTION_SEND intent for the provider's PNG in a chooser and
        // then finishes.
        ProxyActivity share = run(entryPoint.createActivity("ScreenshotShareActivity", null), new Intent()).get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(ScreenshotProvider.CONTENT_URI, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareWithoutScreenshotFinishesAndUnknownActivityThrows() {
        // With the screenshot file gone, the share activity finishes without starting anything.
        ScreenshotProvider.getScreenshotFile(app).delete();
        ProxyActivity share = run(entryPoint.createActivity("ScreenshotShareActivity", null), new Intent()).get();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertTrue(share.isFinishing());
        try {
            // Names the entry point doesn't know must throw UnknownActivityException; reaching the
            // next line means no exception was thrown.
            entryPoint.createActivity("com.example.Other", null);
            throw new AssertionError("expected UnknownActivityException");
        } catch (UnknownActivityException expected) {
        }
    }

    /**
     * Builds a node with text and bounds; child bounds are relative to the parent, as the box
     * check in the grouping test shows.
     */
    private static AssistNode node(String text, int x, int y, int width, int height) {
        AssistNode node = new AssistNode();
        node.text = text;
        node.x = x;
        node.y = y;
        node.width = width;
        node.height = height;
        return node;
    }

    /**
     * An explicit component lets the shadow application map bind requests for this intent to the
     * in-process service.
     */
    private static final Intent SENSE_INTENT = new Intent("com.google.android.apps.sense.action.SenseService")
            .setClassName("com.google.android.apps.sense", "com.google.android.apps.sense.processor.SenseServiceImpl");

    /** Runs the analysis of a screen holding the nodes on a background thread, as the host does. */
    private SettableFuture<ResultSet> requestAnalysis(AssistNode... nodes) throws Exception {
        // Wraps the nodes in one block of one section, with assist data that is already complete
        // and a 320 by 240 screenshot.
        AssistSection section = new AssistSection();
        section.title = "Notes";
        section.blocks = new AssistBlock[] {new AssistBlock()};
        section.blocks[0].nodes = nodes;
        AssistSnapshot snapshot = new AssistSnapshot();
        snapshot.sections = new AssistSection[] {section};
        SettableFuture<AssistSnapshot> assistData = SettableFuture.create();
        assistData.set(snapshot);
        AssistDataManager dataManager = new AssistDataManager();
        dataManager.setAssistData(assistData);
        ScreenshotManagerShim screenshots = new ScreenshotManagerShim();
        screenshots.setScreenshot(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        SettableFuture<ResultSet> result = SettableFuture.create();
        Future<?> task = Executors.newSingleThreadExecutor().submit(
                entryPoint.requestAnalysis(app, screenshots, dataManager, result));
        // The background task can block on work that only completes when the main looper runs,
        // such as service-connection callbacks, so the loop keeps the main looper moving until the
        // task finishes.
        while (!task.isDone()) {
            idle();
            Thread.sleep(5);
        }
        // get() rethrows any exception from the task as ExecutionException, so a failure inside it
        // fails the test.
        task.get();
        return result;
    }

    private SenseServiceImpl bindSenseService() {
        // Registers the service's binder for SENSE_INTENT so that binding through the application
        // returns it.
        SenseServiceImpl service = new SenseServiceImpl();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(SENSE_INTENT, SENSE_INTENT.getComponent(),
                service.onBind(SENSE_INTENT));
        return service;
    }

    @Test
    public void requestAnalysisGroupsServiceResultsByLine() throws Exception {
        SenseServiceImpl service = bindSenseService();
        AssistNode label = node("", 0, 100, 50, 20);
        label.label = "only a label";
        AssistNode parent = node("", 10, 0, 300, 200);
        // Children are given out of x order; the label-only node has no text and must not become
        // an entry.
        parent.children = new AssistNode[] {node("world", 60, 10, 50, 20), node("hello", 0, 10, 50, 20),
                node("below", 0, 50, 80, 20), label};
        ResultSet result = requestAnalysis(parent).get();

        // The service received the client name "overlay_assist" and the 320-pixel-wide screenshot.
        assertEquals("overlay_assist", service.clientName);
        assertEquals(320, service.screenshot.getWidth());
        ResultColumn[] columns = result.columns;
        assertEquals(1, columns.length);
        // Two groups: "world" and "hello" share y 10 and form the first line, while "below" at y
        // 50 forms a second one.
        assertEquals(2, columns[0].groups.length);
        ResultEntry[] firstLine = columns[0].groups[0].entries;
        // Entries in a line keep the children's order rather than being sorted by x.
        assertArrayEquals(new String[] {"world", "hello"}, new String[] {firstLine[0].text, firstLine[1].text});
        assertEquals("below", columns[0].groups[1].entries[0].text);
        // 70 is the parent's x of 10 plus world's x of 60; the top is the parent's 0 plus 10, and
        // width and height come straight from the node.
        assertEquals(70, firstLine[0].box.left);
        assertEquals(10, firstLine[0].box.top);
        assertEquals(50, firstLine[0].box.width);
        assertEquals(20, firstLine[0].box.height);
        assertEquals(1, firstLine[0].flags);
    }

    @Test
    public void requestAnalysisWithoutTextOrService() throws Exception {
        bindSenseService();
        AssistNode label = node("", 0, 0, 50, 20);
        label.label = "only a label";
        SettableFuture<ResultSet> noText = requestAnalysis(label);
        // With no text to analyse, the result is completed with null instead of being left
        // pending.
        assertTrue(noText.isDone());
        assertNull(noText.get());

        // When the service can't be bound, the task still returns but the result stays pending.
        shadowOf(app).declareComponentUnbindable(SENSE_INTENT.getComponent());
        assertFalse(requestAnalysis(node("text", 0, 0, 50, 20)).isDone());
    }

    @Test
    public void requestAnalysisFailsWhenItsInputsFailOrItIsInterrupted() {
        SettableFuture<AssistSnapshot> failed = SettableFuture.create();
        failed.setException(new IllegalStateException("no assist data"));
        AssistDataManager dataManager = new AssistDataManager();
        dataManager.setAssistData(failed);
        ScreenshotManagerShim screenshots = new ScreenshotManagerShim();
        screenshots.setScreenshot(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        SettableFuture<ResultSet> result = SettableFuture.create();
        // A failed assist-data future makes the result fail as well rather than stay pending.
        entryPoint.requestAnalysis(app, screenshots, dataManager, result).run();
        assertTrue(result.isDone());
        assertThrows(ExecutionException.class, result::get);

        // Interrupted while waiting for a screenshot that is not taken yet.
        SettableFuture<ResultSet> interrupted = SettableFuture.create();
        // The interrupt flag is set before the task waits on a screenshot manager that has no
        // screenshot yet.
        Thread.currentThread().interrupt();
        entryPoint.requestAnalysis(app, new ScreenshotManagerShim(), dataManager, interrupted).run();
        // Thread.interrupted() shows the task put the interrupt flag back, and it also clears the
        // flag so the test thread isn't left interrupted.
        assertTrue(Thread.interrupted());
        assertTrue(interrupted.isDone());
    }
}
