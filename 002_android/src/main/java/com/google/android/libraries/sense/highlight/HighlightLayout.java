/*
 * Shows a screenshot as this view's background and draws recognized text regions over it in
 * stacked child layers. Plain highlight backgrounds and the selected-result image go in
 * backgroundLayer, scaled text in highlightLayer, the two teardrop handles in handleLayer, and
 * outline boxes in boxLayer; later layers draw on top. showBitmap must come first: reset,
 * showSelectionBox, showSelectedResult and showHighlights do nothing while no screenshot is held,
 * and reset drops it again. showHighlights and setOverlayRects key their views by RotatedRect,
 * keep views for regions that are still shown, recycle stale ones for new regions and remove the
 * rest. Touches become select and drag calls on the TouchListener through
 * HighlightGestureListener, and hovers drive TeardropAccessibilityProvider's virtual views.
 */
package com.google.android.libraries.sense.highlight;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.sense.data.RecognitionGroup;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.log.MainHandler;
import com.google.android.libraries.sense.log.RotatedRect;
import com.google.android.libraries.sense.log.SenseLog;
import com.google.android.libraries.sense.log.ViewUtils;
import com.google.android.libraries.sense.hit.HitCandidate;
import com.google.android.libraries.sense.recycling.RecyclingLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

public class HighlightLayout extends FrameLayout implements SelectionView {
    private final FrameLayout backgroundLayer;
    private final RecyclingLayout boxLayer;
    private final FrameLayout handleLayer;
    private final FrameLayout highlightLayer;
    /**
     * Top offset shared by the clip outline and the border inset set up in showBitmap.
     */
    int outlineTop;
    /**
     * Layered background built in showBitmap; it stays null until then, which hideBorder checks.
     */
    RippleDrawable ripple;
    private Rect screenshotBounds;
    private Bitmap screenshot;
    private Drawable borderDrawable;
    private final TeardropAccessibilityProvider accessibility;
    TouchListener listener;
    TeardropStartView startHandle;
    TeardropEndView endHandle;
    /**
     * Scale handed to both handles each time showHighlights lays them out.
     */
    private float scale = 1.0f;
    /**
     * Maps each shown group's RotatedRect to a Pair of its background View and HighlightTextView,
     * so lookups rely on RotatedRect's equals and hashCode.
     */
    private final Map highlights = new ArrayMap();
    private int padding;
    private float elevation;
    /**
     * The one selected-result view in backgroundLayer, or null; showHighlights and clearHighlights
     * remove it.
     */
    private View selectionView;
    private HighlightGestureListener gestures;

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gesture listener gets this layout as both its outer and its highlightLayout.
        this.gestures = new HighlightGestureListener(this, this, context);
        // All four layers share this one params object.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.backgroundLayer = new FrameLayout(context);
        this.backgroundLayer.setLayoutParams(lp);
        this.highlightLayer = new FrameLayout(context);
        this.highlightLayer.setLayoutParams(lp);
        this.handleLayer = new FrameLayout(context);
        this.handleLayer.setLayoutParams(lp);
        this.boxLayer = new RecyclingLayout(context, attrs);
        this.boxLayer.setLayoutParams(lp);
        // Add order sets drawing order: backgrounds under text, text under handles, handles under
        // boxes.
        addView(this.backgroundLayer);
        addView(this.highlightLayer);
        addView(this.handleLayer);
        addView(this.boxLayer);
        this.accessibility = new TeardropAccessibilityProvider(this);
        TypedValue outValue = new TypedValue();
        // With resolveRefs true the value is read as a raw float through getFloat, not converted
        // to pixels, and is used as the elevation of each new highlight background.
        getResources().getValue(R.dimen.highlight_elevation, outValue, true);
        this.elevation = outValue.getFloat();
        // Both handles get handleLayer and are made once; later code only lays them out and
        // toggles their visibility.
        this.startHandle = new TeardropStartView(getContext(), this.handleLayer);
        this.endHandle = new TeardropEndView(getContext(), this.handleLayer);
        this.padding = getResources().getDimensionPixelSize(R.dimen.highlight_padding);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return this.accessibility;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        if (this.accessibility != null) {
            boolean handled;
            // Hovers map to virtual views only while the accessibility manager is on with touch
            // exploration; otherwise default hover dispatch runs.
            if (accessibility.accessibilityManager.isEnabled()
                    && accessibility.accessibilityManager.isTouchExplorationEnabled()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_HOVER_ENTER:
                        {
                            float x = event.getX();
                            float y = event.getY();
                            List candidates;
                            int virtualViewId;
                            if (accessibility.results != null
                                    && !(candidates = HitCandidate.hitTest(accessibility.results, (int) x, (int) y)).isEmpty()) {
                                // When results overlap, the first candidate wins and its sortKey
                                // becomes the virtual view id.
                                virtualViewId = ((HitCandidate) candidates.get(0)).result.sortKey;
                            } else {
                                // Integer.MIN_VALUE means no virtual view is hovered, so a hover
                                // that hits no result is left unhandled.
                                virtualViewId = Integer.MIN_VALUE;
                            }
                            accessibility.updateHoveredVirtualView(virtualViewId);
                            handled = virtualViewId != Integer.MIN_VALUE;
                            break;
                        }
                    case MotionEvent.ACTION_HOVER_EXIT:
                        // Exit is consumed only when something was hovered; it then clears the
                        // hovered view.
                        if (accessibility.hoveredId != Integer.MIN_VALUE) {
                            accessibility.updateHoveredVirtualView(Integer.MIN_VALUE);
                            handled = true;
                            break;
                        }
                        handled = false;
                        break;
                    default:
                        handled = false;
                        break;
                }
            } else {
                handled = false;
            }
            if (handled) {
                return true;
            }
        }
        // Any hover not handled above goes to the standard view dispatch.
        return super.dispatchHoverEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean processed;
        // A second pointer ends any drag and passes the event to super instead of the detector.
        if (ev.getPointerCount() > 1) {
            gestures.endDrag();
            processed = false;
        } else {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (gestures.outer.listener != null) {
                        int touchTargetX = (int) ev.getX();
                        int touchTargetY = (int) ev.getY();
                        // MotionEvent.obtain copies the event, since the framework reuses ev after
                        // dispatch.
                        gestures.lastEvent = MotionEvent.obtain(ev);
                        Point snappedHandle;
                        // The start handle is tested before the end handle, so a touch on both
                        // picks the start; a touch on neither starts a free selection (mode 3). A
                        // handle reports its own snapped position, not the raw touch.
                        if (gestures.highlightLayout.startHandle.hitTest(touchTargetX, touchTargetY)) {
                            snappedHandle = new Point();
                            gestures.highlightLayout.startHandle.readPosition(snappedHandle);
                            // A drag starts only if the listener accepts the selection at that
                            // point.
                            if (gestures.outer.listener.onSelectAt(snappedHandle.x, snappedHandle.y, 1)) {
                                gestures.beginDrag(1);
                            }
                        } else if (gestures.highlightLayout.endHandle.hitTest(touchTargetX, touchTargetY)) {
                            snappedHandle = new Point();
                            gestures.highlightLayout.endHandle.readPosition(snappedHandle);
                            if (gestures.outer.listener.onSelectAt(snappedHandle.x, snappedHandle.y, 2)) {
                                gestures.beginDrag(2);
                            }
                        } else if (gestures.outer.listener.onSelectAt(touchTargetX, touchTargetY, 3)) {
                            gestures.beginDrag(3);
                        }
                    }
                    // The detector sees every down, drag or not, so it can still confirm a single
                    // tap.
                    gestures.detector.onTouchEvent(ev);
                    processed = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The detector gets up or cancel before endDrag, which then ends a running
                    // drag and asks for a redraw.
                    gestures.detector.onTouchEvent(ev);
                    gestures.endDrag();
                    processed = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move counts as handled only when the detector consumes it, which needs
                    // onScroll to return true during a drag.
                    processed = gestures.detector.onTouchEvent(ev);
                    break;
                default:
                    processed = false;
                    break;
            }
        }
        if (processed) {
            return processed;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final void setResults(SparseArray results) {
        // These results are what hover hit tests search; invalidating the host redraws it for the
        // new set.
        accessibility.results = results;
        accessibility.hostView.invalidate();
    }

    @Override
    public final void setTouchListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        SenseLog.verbose("SenseApp", "Screenshot dimensions: %d x %d", bitmap.getWidth(), bitmap.getHeight());
        SenseLog.verbose("SenseApp", "View dimensions: %d x %d", getMeasuredWidth(), getMeasuredHeight());
        // Drawables from getDrawable share state; mutate keeps the alpha and layer changes below
        // from reaching other users of the same resource.
        this.ripple = (RippleDrawable) getResources().getDrawable(R.drawable.ripple);
        this.ripple.mutate();
        this.borderDrawable = getResources().getDrawable(R.drawable.full_screen_border);
        this.borderDrawable.mutate();
        BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), bitmap);
        // CLAMP repeats edge pixels if the view is bigger than the bitmap.
        backgroundDrawable.setTileModeX(Shader.TileMode.CLAMP);
        backgroundDrawable.setTileModeY(Shader.TileMode.CLAMP);
        this.ripple.setDrawableByLayerId(R.id.ripple_background, backgroundDrawable);
        setBackground(this.ripple);
        this.screenshot = bitmap;
        // Bounds are in bitmap pixels; showHighlights clips region rects to them and getViewBounds
        // returns them.
        this.screenshotBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The border starts hidden; showSelectionBox makes it opaque later.
        hideBorder();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The clip rectangle starts at outlineTop, so content above that offset is not
                // shown.
                outline.setRect(0, outlineTop, getWidth(), getHeight());
            }
        });
        setClipToOutline(true);
        // ripple was assigned above, so this block runs for every bitmap.
        if (this.ripple != null) {
            Drawable d = this.ripple.findDrawableByLayerId(R.id.full_screen_border);
            int opacity = d.getAlpha();
            // The border is inset by outlineTop to line up with the clipped area, and the current
            // layer's alpha (0 after hideBorder) is copied so the swap keeps it hidden.
            InsetDrawable offsetDrawable = new InsetDrawable(this.borderDrawable, 0, this.outlineTop, 0, 0);
            offsetDrawable.setAlpha(opacity);
            this.ripple.setDrawableByLayerId(R.id.full_screen_border, offsetDrawable);
        }
    }

    @Override
    public final Rect getViewBounds() {
        return this.screenshotBounds;
    }

    @Override
    public final void reset() {
        // Does nothing when no screenshot is held; afterwards the screenshot-dependent methods do
        // nothing until the next showBitmap.
        if (this.screenshot != null) {
            setBackground(null);
            clearHighlights();
            this.screenshot = null;
        }
    }

    @Override
    public final void showSelectionBox() {
        if (this.screenshot != null) {
            clearHighlights();
            // The border turns opaque through the main handler 300 ms after the highlights are
            // cleared.
            MainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ripple.findDrawableByLayerId(R.id.full_screen_border).setAlpha(255);
                }
            }, 300L);
        }
    }

    @Override
    public final void showSelectedResult(RecognitionResult result, final Point point) {
        // Non-visual results throw IllegalArgumentException before anything changes.
        Preconditions.checkArgument(result.isVisual());
        if (this.screenshot != null) {
            clearHighlights();
            final Rect box = result.box;
            final int width = box.width();
            final int height = box.height();
            final View v = new View(getContext());
            // The view is sized to the result box and placed with margins, in the same coordinates
            // as the screenshot.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            lp.leftMargin = box.left;
            lp.topMargin = box.top;
            v.setLayoutParams(lp);
            final RippleDrawable ripple = (RippleDrawable) getResources().getDrawable(R.drawable.selection_ripple);
            ripple.mutate();
            // SelectionDrawable draws only the box's part of the screenshot, so the view shows
            // that crop in place.
            ripple.setDrawableByLayerId(R.id.selection_background, new SelectionDrawable(this.screenshot, box));
            final Drawable border = ripple.findDrawableByLayerId(R.id.selection_border);
            // The selection border stays hidden until the ripple finishes.
            border.setAlpha(0);
            v.setBackground(ripple);
            v.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0, 0, width, height);
                }
            });
            this.backgroundLayer.addView(v);
            this.selectionView = v;
            final Animator showAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.highlight_image_on);
            showAnimator.setTarget(v);
            // Run on a later main-thread turn, so v's getLeft and getTop are read after the view
            // was added.
            MainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int tapX = point.x - v.getLeft();
                    int tapY = point.y - v.getTop();
                    Runnable callback = new Runnable() {
                        @Override
                        public void run() {
                            border.setAlpha(255);
                            showAnimator.start();
                        }
                    };
                    // The radius is the largest one-axis distance from the tap to an edge; a 200
                    // by 100 box tapped at (50, 30) gives max(150, 50, 70, 30) = 150.
                    int max = Math.max(Math.max(width - tapX, tapX), Math.max(height - tapY, tapY));
                    // When the ripple completes, the border turns opaque and the
                    // highlight_image_on animation starts on v.
                    ViewUtils.pressRipple(v, tapX, tapY, max, callback);
                }
            });
        }
    }

    @Override
    public final void showHighlights(List groups, boolean animated, boolean isSelectionHighlight) {
        if (this.screenshot != null) {
            // The padding inset applies only to selection highlights. The same inset goes to
            // the handles.
            int inset = isSelectionHighlight ? this.padding : 0;
            // Collects the highlights that will be shown after this call.
            Map redrawMap = new ArrayMap(this.highlights.size());
            removeSelectionView();
            for (RecognitionGroup group : (List<RecognitionGroup>) groups) {
                RotatedRect groupBounds = group.bounds;
                // First pass: groups already shown keep their views untouched and leave
                // highlights, so what remains there is stale.
                if (this.highlights.containsKey(groupBounds)) {
                    redrawMap.put(groupBounds, this.highlights.remove(groupBounds));
                }
            }
            Pair newOverlay;
            for (RecognitionGroup group2 : (List<RecognitionGroup>) groups) {
                RotatedRect groupBounds = group2.bounds;
                // Second pass: each new group takes a stale pair if one is left, or else gets a
                // new pair.
                if (!redrawMap.containsKey(groupBounds)) {
                    StringBuilder builder;
                    View background;
                    HighlightTextView textView;
                    // The group rect is inset by the padding and clipped to the screenshot; both
                    // views use the result.
                    Rect insetBounds = ViewUtils.insetAndClip(groupBounds.rect, this.screenshotBounds, inset);
                    builder = new StringBuilder();
                    // Member texts are joined by single spaces, so "Hello" and "world" give "Hello
                    // world".
                    for (RecognitionResult r : (List<RecognitionResult>) group2.members) {
                        if (builder.length() > 0) {
                            builder.append(" ");
                        }
                        builder.append(r.text);
                    }
                    String text = builder.toString();
                    // A recycled pair keeps its first colors and padding; only its text, layout
                    // and rotation change.
                    if (!this.highlights.isEmpty()) {
                        Iterator it = this.highlights.entrySet().iterator();
                        newOverlay = (Pair) ((Map.Entry) it.next()).getValue();
                        it.remove();
                        background = (View) newOverlay.first;
                        textView = (HighlightTextView) newOverlay.second;
                        textView.setText(text);
                    } else {
                        boolean useDarkOverlay;
                        int textColor;
                        int backgroundColor;
                        Resources res = getResources();
                        // Without attributes, colors follow the screenshot's average brightness
                        // under the region: below 64 picks the overlay_light colors, else the
                        // overlay_dark ones. With attributes, first is the background color and
                        // second the text color.
                        if (group2.attributes == null) {
                            float brightness = ViewUtils.averageBrightness(this.screenshot, insetBounds);
                            useDarkOverlay = brightness < 64.0f;
                            if (useDarkOverlay) {
                                textColor = res.getColor(R.color.overlay_light_foreground);
                                backgroundColor = res.getColor(R.color.overlay_light_background);
                            } else {
                                textColor = res.getColor(R.color.overlay_dark_foreground);
                                backgroundColor = res.getColor(R.color.overlay_dark_background);
                            }
                        } else {
                            backgroundColor = ((Integer) group2.attributes.first).intValue();
                            textColor = ((Integer) group2.attributes.second).intValue();
                        }
                        background = new View(getContext());
                        background.setBackgroundColor(backgroundColor);
                        background.setElevation(this.elevation);
                        textView = new HighlightTextView(getContext(), textColor, inset);
                        textView.setText(text);
                        this.backgroundLayer.addView(background);
                        this.highlightLayer.addView(textView);
                    }
                    // Both views share one params object and so cover the same rect.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(insetBounds.width(), insetBounds.height());
                    lp.leftMargin = insetBounds.left;
                    lp.topMargin = insetBounds.top;
                    background.setLayoutParams(lp);
                    textView.setLayoutParams(lp);
                    // Both views turn by the region's rotation about their default pivot, the view
                    // center.
                    float rotation = groupBounds.rotation;
                    background.setRotation(rotation);
                    textView.setRotation(rotation);
                    if (animated) {
                        Animator bgAnim = AnimatorInflater.loadAnimator(getContext(), R.animator.highlight_background_on);
                        bgAnim.setTarget(background);
                        Animator fgAnim = AnimatorInflater.loadAnimator(getContext(), R.animator.highlight_foreground_on);
                        fgAnim.setTarget(textView);
                        bgAnim.start();
                        fgAnim.start();
                    }
                    redrawMap.put(groupBounds, new Pair(background, textView));
                }
            }
            // Pairs still in highlights were not reused and leave their layers.
            for (Pair t : (Collection<Pair>) this.highlights.values()) {
                this.backgroundLayer.removeView((View) t.first);
                this.highlightLayer.removeView((View) t.second);
            }
            this.highlights.clear();
            this.highlights.putAll(redrawMap);
            // Handles go to the first and last groups, so groups must not be empty: get(0) throws
            // on an empty list.
            this.startHandle.layoutForRegion((RecognitionGroup) groups.get(0), inset);
            this.endHandle.layoutForRegion((RecognitionGroup) groups.get(groups.size() - 1), inset);
            this.startHandle.setScale(this.scale);
            this.endHandle.setScale(this.scale);
            this.startHandle.setVisible(true);
            this.endHandle.setVisible(true);
        }
    }

    @Override
    public final void clearHighlights() {
        // Clears everything this layout drew over the screenshot, including the border and both
        // handles, but not the boxes in boxLayer.
        hideBorder();
        removeSelectionView();
        this.backgroundLayer.removeAllViews();
        this.highlightLayer.removeAllViews();
        this.highlights.clear();
        this.startHandle.setVisible(false);
        this.endHandle.setVisible(false);
    }

    @Override
    public final void animateToPoint(Point point, Runnable onComplete) {
        // Ripple radius comes from a dimension resource; onComplete is handed to pressRipple.
        ViewUtils.pressRipple(this, point.x, point.y, getResources().getDimensionPixelSize(R.dimen.tap_ripple_radius), onComplete);
    }

    @Override
    public final void setOverlayRects(List rects) {
        RecyclingLayout recyclingLayout = this.boxLayer;
        // A null or empty list removes all boxes and empties the cache.
        if (rects == null || rects.isEmpty()) {
            recyclingLayout.removeAllViews();
            recyclingLayout.cachedViews.clear();
            return;
        }
        Map redrawMap = new ArrayMap(rects.size());
        for (RotatedRect groupBounds : (List<RotatedRect>) rects) {
            // Boxes are reused like highlights: unchanged rects keep their view, stale views are
            // recycled, leftovers are removed.
            if (recyclingLayout.cachedViews.containsKey(groupBounds)) {
                redrawMap.put(groupBounds, (View) recyclingLayout.cachedViews.remove(groupBounds));
            }
        }
        for (RotatedRect groupBounds2 : (List<RotatedRect>) rects) {
            if (!redrawMap.containsKey(groupBounds2)) {
                View v;
                if (recyclingLayout.cachedViews.isEmpty()) {
                    // New boxes are inflated from view_highlight and added with default
                    // FrameLayout params, which the cast below depends on.
                    v = RecyclingLayout.inflate(recyclingLayout.getContext(), R.layout.view_highlight, null);
                    recyclingLayout.addView(v);
                } else {
                    Iterator it = recyclingLayout.cachedViews.entrySet().iterator();
                    v = (View) ((Map.Entry) it.next()).getValue();
                    it.remove();
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                Rect rect = groupBounds2.rect;
                lp.leftMargin = rect.left;
                lp.topMargin = rect.top;
                lp.width = rect.width();
                lp.height = rect.height();
                // Setting GONE first makes the check below pass for every placed box, so each new
                // or recycled box replays the fade-in.
                v.setVisibility(View.GONE);
                if (v.getVisibility() != View.VISIBLE) {
                    v.clearAnimation();
                    v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), android.R.anim.fade_in));
                    v.setVisibility(View.VISIBLE);
                }
                v.setRotation(groupBounds2.rotation);
                redrawMap.put(groupBounds2, v);
            }
        }
        // Views left in the cache matched no rect and are removed from the layout.
        for (View v2 : (Collection<View>) recyclingLayout.cachedViews.values()) {
            recyclingLayout.removeView(v2);
        }
        recyclingLayout.cachedViews.clear();
        recyclingLayout.cachedViews.putAll(redrawMap);
    }

    @Override
    public final int getHighlightPadding() {
        return this.padding;
    }

    private final void removeSelectionView() {
        if (this.selectionView != null) {
            this.backgroundLayer.removeView(this.selectionView);
            this.selectionView = null;
        }
    }

    private final void hideBorder() {
        // Does nothing before showBitmap has built the ripple.
        if (this.ripple != null) {
            this.ripple.findDrawableByLayerId(R.id.full_screen_border).setAlpha(0);
        }
    }
}
