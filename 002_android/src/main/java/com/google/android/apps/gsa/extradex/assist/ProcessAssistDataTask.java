/*
 * Publishes an unfinished snapshot future to the AssistDataManager first, then fills it by walking
 * each window of the AssistStructure and recursing through its view nodes with toNode. The delayed
 * timeout task receives the same future and the same AtomicBoolean, and run completes the future
 * only if it flips that flag first. Whether or not the snapshot wins, run then blocks on the
 * screenshot future and writes the bitmap through ScreenshotProvider.saveScreenshot.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.app.assist.AssistContent;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.gsa.assist.AssistClientTraceEventManager;
import com.google.android.apps.gsa.assist.AssistDataManager;
import com.google.android.apps.gsa.assist.ScreenshotManagerShim;
import com.google.android.apps.gsa.assist.proto.AssistBlock;
import com.google.android.apps.gsa.assist.proto.AssistNode;
import com.google.android.apps.gsa.assist.proto.AssistSection;
import com.google.android.apps.gsa.assist.proto.AssistSnapshot;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunnerNonUi;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns the AssistStructure into the snapshot the AssistDataManager keeps: one section per window,
 * titled by the window, holding the window's view tree. If the timeout runs first, the snapshot
 * future completes with null. The screenshot is then kept for ScreenshotProvider.
 */
class ProcessAssistDataTask extends NamedRunnable {
    private static final String TAG = "ProcessAssistDataTask";
    /**
     * The delay given to runNonUiDelayed for the timeout task, counted from before the walk
     * starts.
     */
    private static final long TIMEOUT_MS = 2000;
    private final AssistStructure assistStructure;
    private final Context mContext;
    private final AssistDataManager assistDataManager;
    private final ScreenshotManagerShim screenshotManager;
    private final AssistClientTraceEventManager traceManager;
    private final TaskRunnerNonUi taskRunner;

    /**
     * The bundle, assist content and activity count are accepted but not kept, so run depends only
     * on the structure, context, managers and runner.
     */
    ProcessAssistDataTask(Bundle bundle, AssistStructure assistStructure, AssistContent assistContent, Context context, AssistDataManager assistDataManager, ScreenshotManagerShim screenshotManager, AssistClientTraceEventManager traceManager, int activityCount, TaskRunnerNonUi taskRunner) {
        super(TAG, 1, 0);
        this.assistStructure = assistStructure;
        this.mContext = context;
        this.assistDataManager = assistDataManager;
        this.screenshotManager = screenshotManager;
        this.traceManager = traceManager;
        this.taskRunner = taskRunner;
    }

    public void run() {
        SettableFuture<AssistSnapshot> future = SettableFuture.create();
        AtomicBoolean done = new AtomicBoolean();
        // The future is handed over while still unset, so readers of the manager can wait on it
        // while the walk runs.
        this.assistDataManager.setAssistData(future);
        // Scheduling the timeout before the walk means a slow or very large structure cannot hold
        // the future open past TIMEOUT_MS.
        this.taskRunner.runNonUiDelayed(new TimeoutRunnable(TAG, future, this.traceManager, done), TIMEOUT_MS);
        AssistSnapshot snapshot = new AssistSnapshot();
        // One section per window; with zero windows the snapshot gets an empty sections array and
        // is still set.
        snapshot.sections = new AssistSection[this.assistStructure.getWindowNodeCount()];
        for (int i = 0; i < snapshot.sections.length; i++) {
            AssistStructure.WindowNode window = this.assistStructure.getWindowNodeAt(i);
            AssistSection section = new AssistSection();
            // A window without a title leaves section.title unset.
            if (window.getTitle() != null) {
                section.title = window.getTitle().toString();
            }
            AssistBlock block = new AssistBlock();
            // The root gets zero offsets because no parent scroll applies to it.
            AssistNode root = toNode(window.getRootViewNode(), 0, 0);
            // The root is placed at the window's position on the screen.
            root.x += window.getLeft();
            root.y += window.getTop();
            // Each section holds exactly one block with one root node, and the rest of the window
            // lives under that node's children.
            block.nodes = new AssistNode[]{root};
            section.blocks = new AssistBlock[]{block};
            snapshot.sections[i] = section;
        }
        // If the timeout task has already flipped the flag, the finished snapshot is dropped
        // instead of overwriting the value the timeout gave.
        if (done.compareAndSet(false, true)) {
            future.set(snapshot);
        }
        try {
            // get blocks this thread until the screenshot future finishes; it comes after the
            // snapshot is published so a slow capture cannot delay it.
            ScreenshotProvider.saveScreenshot(this.mContext, (Bitmap) this.screenshotManager.getScreenshot().get());
        } catch (InterruptedException | ExecutionException | IOException e) {
            // A failed capture, an interrupt or a failed write is only logged, and run then
            // returns normally.
            Logger.logException(TAG, e, "Unable to keep the screenshot", new Object[0]);
        }
    }

    /**
     * A node's offset is its parent's scroll, since the parent's scroll moves the node.
     */
    private static AssistNode toNode(AssistStructure.ViewNode viewNode, int offsetX, int offsetY) {
        AssistNode node = new AssistNode();
        // Coordinates are relative to the parent as ViewNode reports them; only the root is
        // shifted to screen position, in run.
        node.x = viewNode.getLeft();
        node.y = viewNode.getTop();
        node.offsetX = offsetX;
        node.offsetY = offsetY;
        node.width = viewNode.getWidth();
        node.height = viewNode.getHeight();
        // setHidden gets 0 only for VISIBLE, and 1 for INVISIBLE or GONE.
        node.setHidden(viewNode.getVisibility() == View.VISIBLE ? 0 : 1);
        // Null text, content description or id entry leaves the matching field unset.
        if (viewNode.getText() != null) {
            node.text = viewNode.getText().toString();
        }
        if (viewNode.getContentDescription() != null) {
            node.label = viewNode.getContentDescription().toString();
        }
        if (viewNode.getIdEntry() != null) {
            node.tag = viewNode.getIdEntry();
        }
        node.children = new AssistNode[viewNode.getChildCount()];
        for (int i = 0; i < node.children.length; i++) {
            // Children receive this node's scroll, not their own: a list scrolled by 0,300 gives
            // every child offsetY 300, while the grandchildren get that child's scroll instead.
            // Recursion depth equals the depth of the view tree.
            node.children[i] = toNode(viewNode.getChildAt(i), viewNode.getScrollX(), viewNode.getScrollY());
        }
        return node;
    }
}
