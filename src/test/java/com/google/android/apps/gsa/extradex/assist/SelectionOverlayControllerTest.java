/*
 * Drives the selection layer that the plug-in's EntryPoint builds, under Robolectric, and checks
 * what it reports. setUp inflates the card and layer layouts into an activity, passes both to
 * getSelectionUi, gives it a blank bitmap and a two-line recognition result, and records every
 * SelectedText the UI posts. Each test then sends touch, hover or accessibility calls straight to
 * the HighlightLayout inside the selection container. It checks the delivered selections, the
 * highlight views under that layout's second child, the card container and the layer's animated
 * state. The main looper is idled after each step, so posted work and animations finish before the
 * asserts run.
 */
package com.google.android.apps.gsa.extradex.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.FrameLayout;

import com.google.android.apps.gsa.assist.SelectionLayerUi;
import com.google.android.apps.gsa.assist.proto.BoundingBox;
import com.google.android.apps.gsa.assist.proto.SelectedText;
import com.google.android.apps.gsa.assist.proto.TextBlock;
import com.google.android.apps.gsa.assist.proto.TextLayout;
import com.google.android.apps.gsa.assist.proto.TextLine;
import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.sense.highlight.HighlightLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionOverlayControllerTest {
    // Words are 60 x 24 px, 70 px apart, lines 40 px apart: "quick" is (80,20)-(140,44).
    private static final String[] LINES = {"the quick fox", "jumps over dogs"};

    /**
     * Holds every posted SelectedText in order, so size() counts the posts and last() reads the
     * newest.
     */
    private final List<SelectedText> delivered = new ArrayList<>();
    private View layer;
    private View cards;
    /**
     * The view that touches and hovers are sent to; its child at index 1 holds one highlight view
     * per selected line, which the tests count.
     */
    private HighlightLayout highlightView;
    private SelectionLayerUi ui;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        cards = inflater.inflate(R.layout.assist_selection_cards, content, false);
        layer = inflater.inflate(R.layout.assist_selection_layer, content, false);
        // The layer is added after the cards, so it sits above them in the FrameLayout.
        content.addView(cards);
        content.addView(layer);
        activity.setContentView(content);
        // The host hands the plug-in its selection layer and the scroll container of the cards.
        ui = new EntryPoint().getSelectionUi(activity, layer, cards);
        ui.addPostSelectionListener(delivered::add);
        // 320 x 470 covers every word box: the rightmost edge is 10 + 70 * 2 + 60 = 210 and the
        // lowest is 20 + 40 + 24 = 84.
        ui.setBitmap(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        ui.setRecognitionResult(layout());
        // The cast and index depend on the layer layout putting the HighlightLayout first in the
        // selection container.
        highlightView = (HighlightLayout) ((ViewGroup) layer.findViewById(R.id.selection_ui_container)).getChildAt(0);
        idle();
    }

    /**
     * Builds one block with one line per LINES entry; word j of line i spans left 10 + 70j, top 20
     * + 40i, size 60 x 24, so "over" (j 1, i 1) is (80,60)-(140,84). A new object is returned on
     * each call, so a test can edit one copy without touching another.
     */
    private static TextLayout layout() {
        TextLayout layout = new TextLayout();
        layout.blocks = new TextBlock[] {new TextBlock()};
        layout.blocks[0].lines = new TextLine[LINES.length];
        for (int i = 0; i < LINES.length; i++) {
            String[] words = LINES[i].split(" ");
            TextLine line = layout.blocks[0].lines[i] = new TextLine();
            line.words = new TextLine.Word[words.length];
            for (int j = 0; j < words.length; j++) {
                line.words[j] = new TextLine.Word();
                line.words[j].text = words[j];
                line.words[j].boundingBox = new BoundingBox().setLeft(10 + 70 * j).setTop(20 + 40 * i)
                        .setWidth(60).setHeight(24);
            }
        }
        return layout;
    }

    /**
     * Advances the main looper's clock by one second, running every task and animation frame due
     * in that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Down time equals event time, and the event goes straight to the highlight view, so x and y
     * are in that view's own coordinates; recycle returns the event to the pool after dispatch.
     */
    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        highlightView.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The selection is posted only after the up, so idle() must run before the caller reads
     * delivered.
     */
    private void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private SelectedText last() {
        return delivered.get(delivered.size() - 1);
    }

    /**
     * Compares the four numbers as one string so that a failure prints all of them together.
     */
    private static void assertBox(int left, int top, int width, int height, BoundingBox box) {
        assertEquals(left + "," + top + "," + width + "," + height,
                box.left + "," + box.top + "," + box.width + "," + box.height);
    }

    @Test
    public void tapSelectsWordAndDragExtendsOverLines() {
        // (110, 32) is the centre of "quick", which spans x 80 to 140 and y 20 to 44.
        tap(110, 32);
        assertEquals(1, delivered.size());
        assertEquals("quick", last().text);
        assertEquals(1, last().type);
        assertBox(80, 20, 60, 24, last().boundingBox);

        // Drag from the selected word to "over" on the next line.
        touch(MotionEvent.ACTION_DOWN, 110, 32);
        // y 50 lies in the 16 px gap between the lines (44 to 60); the move then ends inside
        // "over" at (110, 72).
        touch(MotionEvent.ACTION_MOVE, 100, 50);
        touch(MotionEvent.ACTION_MOVE, 110, 72);
        // Moves alone post nothing; the extended selection is delivered only after the up.
        assertEquals(1, delivered.size());
        touch(MotionEvent.ACTION_UP, 110, 72);
        idle();
        assertEquals(2, delivered.size());
        assertEquals("quick fox jumps over", last().text);
        // The union of the selected words: left 10 from "jumps", right 210 from "fox" (150 + 60),
        // top 20, bottom 84, giving width 200 and height 64.
        assertBox(10, 20, 200, 64, last().boundingBox);
        // One highlight per line: "quick fox" and "jumps over".
        assertEquals(2, ((ViewGroup) highlightView.getChildAt(1)).getChildCount());
    }

    @Test
    public void dragFromEndHandleMovesTheEnd() {
        tap(110, 32);
        // The end handle (24 px) sits 4 px below and right of "quick": its centre is (156, 60).
        touch(MotionEvent.ACTION_DOWN, 156, 60);
        // The handle snaps its point 17 px left and 28 px up, onto "dogs".
        touch(MotionEvent.ACTION_MOVE, 180, 80);
        // After the snap, (197, 100) becomes (180, 72), which lies inside "dogs" at
        // (150,60)-(210,84).
        touch(MotionEvent.ACTION_MOVE, 197, 100);
        touch(MotionEvent.ACTION_UP, 197, 100);
        idle();
        assertEquals("quick fox jumps over dogs", last().text);
        // The box is unchanged from the drag test because "dogs" ends at the same right edge of
        // 210 and the same bottom of 84.
        assertBox(10, 20, 200, 64, last().boundingBox);
    }

    @Test
    public void tapNearWordSelectsItAndTapOnNothingClearsSelectionAndCards() {
        // 12 px right of "dogs" still hits it; 20 px does not.
        tap(222, 72);
        // "dogs" ends at x 210, so 222 is 12 px past its right edge.
        assertEquals("dogs", last().text);
        View card = new View(layer.getContext());
        ui.addCardView(card);
        // addCardView puts the card inside the spinner_card_only container of the cards view.
        assertEquals(card.getParent(), cards.findViewById(R.id.spinner_card_only));

        tap(230, 72);
        // A tap on empty space posts no new selection, yet it still detaches the card and removes
        // every highlight.
        assertEquals(1, delivered.size());
        assertNull(card.getParent());
        assertEquals(0, ((ViewGroup) highlightView.getChildAt(1)).getChildCount());
    }

    @Test
    public void tapOnTheSelectedWordOfNewResultsSelectsTheNewWord() {
        tap(110, 32);
        // The screen is recognised again: the selected word's place now holds a new result.
        TextLayout again = layout();
        again.blocks[0].lines[0].words[1].text = "quack";
        ui.setRecognitionResult(again);
        // Same point as the first tap; the delivered text shows that the new result's word is
        // reported, not the earlier selection.
        tap(110, 32);
        assertEquals("quack", last().text);
    }

    @Test
    public void showAndHideAnimateTheLayer() {
        View shadow = layer.findViewById(R.id.card_overlay_shadow);
        View prompt = layer.findViewById(R.id.selection_prompt_container);
        Animator show = ui.createShowAnimation();
        show.start();
        idle();
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(1f, shadow.getAlpha(), 0f);
        // When shown, the selection container is pushed down by exactly the height of the prompt
        // container.
        assertEquals(prompt.getHeight(), layer.findViewById(R.id.selection_ui_container).getTranslationY(), 0f);

        tap(110, 32);
        // The hide animation also clears the highlight made by the tap just before it.
        Animator hide = ui.createHideAnimation();
        hide.start();
        idle();
        assertEquals(0f, shadow.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, layer.getVisibility());
        assertEquals(0, ((ViewGroup) highlightView.getChildAt(1)).getChildCount());
    }

    @Test
    public void resetDropsScreenshotAndSelection() {
        tap(110, 32);
        ui.reset();
        // A null background after reset shows the screenshot is no longer drawn behind the words.
        assertNull(highlightView.getBackground());
        assertEquals(0, ((ViewGroup) highlightView.getChildAt(1)).getChildCount());
    }

    @Test
    public void wordsAreAccessibleVirtualChildren() {
        AccessibilityManager manager = (AccessibilityManager) layer.getContext()
                .getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        // Both settings are switched on before the node provider is read and hover events are
        // sent.
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        AccessibilityNodeProvider provider = highlightView.getAccessibilityNodeProvider();
        // The root node, queried with NO_ID, has one virtual child for each of the six words
        // across both lines.
        assertEquals(6, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        // Virtual ids follow the words in reading order from 0, so id 1 is "quick", the second
        // word of the first line.
        AccessibilityNodeInfo quick = provider.createAccessibilityNodeInfo(1);
        assertEquals("quick", quick.getText().toString());
        assertTrue(quick.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertTrue(quick.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS));

        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        assertTrue(provider.createAccessibilityNodeInfo(1).isAccessibilityFocused());
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null));

        // Hovering over "fox" hovers its virtual child; leaving it is consumed once.
        assertTrue(hover(MotionEvent.ACTION_HOVER_ENTER, 180, 32));
        List<AccessibilityEvent> sent = shadowOf(manager).getSentAccessibilityEvents();
        AccessibilityEvent entered = sent.get(sent.size() - 1);
        assertEquals(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER, entered.getEventType());
        assertEquals("fox", entered.getContentDescription().toString());
        assertTrue(hover(MotionEvent.ACTION_HOVER_EXIT, 180, 32));
        // A second exit is not handled because no virtual child is hovered any more.
        assertFalse(hover(MotionEvent.ACTION_HOVER_EXIT, 180, 32));
        // (300, 400) is outside every word box, so the move is not handled.
        assertFalse(hover(MotionEvent.ACTION_HOVER_MOVE, 300, 400));
    }

    @Test
    public void wordNodeBoundsAreOnTheScreenAndClickSelectsTheWord() {
        // The layer lies below the 56 px action bar, in a parent scrolled 4 px down.
        ((View) layer.getParent()).scrollTo(0, 4);
        AccessibilityNodeProvider provider = highlightView.getAccessibilityNodeProvider();
        Rect bounds = new Rect();
        provider.createAccessibilityNodeInfo(1).getBoundsInScreen(bounds);
        // "quick" grown by 15 px on each side is (65, 5)-(155, 59), here 52 px lower.
        assertEquals(new Rect(65, 57, 155, 111), bounds);

        // A click action selects the word and posts it, just like a tap.
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals("quick", last().text);
    }

    /**
     * The mouse source marks the event as a pointer hover; the return value reports whether the
     * highlight view handled it.
     */
    private boolean hover(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        event.setSource(android.view.InputDevice.SOURCE_MOUSE);
        return highlightView.dispatchHoverEvent(event);
    }
}
