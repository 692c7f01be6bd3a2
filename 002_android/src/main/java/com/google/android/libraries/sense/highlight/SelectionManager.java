/*
 * Tracks a selection over recognition results and turns taps, drags and launch intents into
 * highlights on a SelectionView. Results come from the TeardropController, keyed and ordered by
 * sortKey. A selection is held as its first and last result plus the full list. A tap either asks
 * the provider for a range through an asynchronous callback or selects the single hit result. A
 * drag starts in onSelectAt, which picks a drag mode and snapshots the current ends; onDrag then
 * moves one end on each move. Every path ends in updateSelection, which stores the new state and
 * draws it. setView and setResultProvider may each be called only once, and both must be called
 * before anything else, because the other methods use the view and provider without null checks.
 */
package com.google.android.libraries.sense.highlight;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.libraries.sense.api.SelectionCallback;
import com.google.android.libraries.sense.data.AnnotationResult;
import com.google.android.libraries.sense.data.RecognitionGroup;
import com.google.android.libraries.sense.data.RecognitionGrouping;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.log.SenseLog;
import com.google.android.libraries.sense.log.RotatedRect;
import com.google.android.libraries.sense.log.ViewUtils;
import com.google.android.libraries.sense.hit.HitCandidate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

/** Handles results selection. */
public class SelectionManager implements TeardropSession {

  /**
   * Drag modes: DRAG_START moves the start of the selection, DRAG_END moves the end, and
   * DRAG_EXTEND grows it past whichever end the pointer crosses. Zero means no drag was started.
   */
  private static final int DRAG_START = 1;
  private static final int DRAG_END = 2;
  private static final int DRAG_EXTEND = 3;
  private static final String LOG_TAG = "SenseApp";

  /**
   * Seven (color, color) pairs filled in the constructor; showPendingHighlights picks one per
   * result by index, so their order decides each result's colors.
   */
  private final List<Pair<Integer, Integer>> highlightColors = new ArrayList<>();

  /**
   * Supplies results, ranges, annotations and the active state; set once through setResultProvider
   * or setController.
   */
  TeardropController resultProvider;
  /**
   * selectedStart and selectedEnd are the first and last entries of selectedResults, and are
   * compared by identity; hasSelection checks that both are null or both are set.
   */
  private RecognitionResult selectedEnd;
  private RecognitionResult selectedStart;
  /**
   * Written by onSelectAt and read by onDrag; if a drag reaches the mode switch while this is 0,
   * checkState(false) throws IllegalStateException.
   */
  private int selectionMode = 0;
  // Used as the start of drag selection.
  private RecognitionResult pendingStart, pendingEnd;
  /**
   * Box of the most recently shown selection; for text it is inset and clipped to the view, and it
   * is null after an empty update.
   */
  private Rect selectionRect;
  /**
   * Lets setAnnotationsVisible return early when the state does not change, which skips clearing
   * the view again.
   */
  private boolean annotationsVisible;
  /**
   * When true, the next tap that hits while the provider is active draws one colored highlight per
   * text result, and the flag is then reset.
   */
  private boolean hasPendingHighlights;

  private SelectionView view;
  private Intent intent;
  private final TeardropVisibilityListener host;
  private List<RecognitionResult> selectedResults;

  public SelectionManager(TeardropVisibilityListener host) {
    highlightColors.add(new Pair<>(Color.RED, Color.WHITE));
    highlightColors.add(new Pair<>(Color.BLUE, Color.WHITE));
    highlightColors.add(new Pair<>(Color.GREEN, Color.BLACK));
    highlightColors.add(new Pair<>(Color.CYAN, Color.BLACK));
    highlightColors.add(new Pair<>(Color.YELLOW, Color.BLACK));
    highlightColors.add(new Pair<>(Color.MAGENTA, Color.WHITE));
    highlightColors.add(new Pair<>(Color.GRAY, Color.WHITE));
    this.host = host;
  }

  @Override
  public final void setView(SelectionView view) {
    // A second call throws IllegalStateException, so the view cannot be swapped after setup.
    Preconditions.checkState(this.view == null);
    this.view = view;
  }

  @Override
  public final void setResultProvider(TeardropController resultProvider) {
    Preconditions.checkState(this.resultProvider == null);
    this.resultProvider = resultProvider;
  }

  @Override
  public final void setController(TeardropController controller) {
    setResultProvider(controller);
  }

  @Override
  public final void setSelectionView(SelectionView view) {
    setView(view);
  }

  @Override
  public final void onTap(int x, int y) {
    SenseLog.verbose(LOG_TAG, "Tapped at (%d, %d)", x, y);
    handleTap(x, y);
  }

  /**
   * Starts selection gesture at a given point (x, y).
   *
   * @param x Start point x coordinate.
   * @param y Start point y coordinate.
   * @param mode with which it should handle the current sequence
   * @return {@code true} if haptic feedback for selection is to be given, else {@code false}
   */
  @Override
  public final boolean onSelectAt(int x, int y, int mode) {
    // Unlike onDrag, this checks for a null or empty result set before hit testing and returns
    // false, so no haptic feedback is given.
    SparseArray<RecognitionResult> results = resultProvider.getResults();

    if (results == null || results.size() == 0) {
      return false;
    }
    List<HitCandidate> hitCandidates = HitCandidate.hitTest(results, x, y);
    // No hit, do nothing.
    if (hitCandidates.isEmpty()) {
      return false;
    }

    HitCandidate best = hitCandidates.get(0);
    // The relation of the best hit to the current selection; this method only acts on values 2 and
    // 3, unless the caller forces the mode to 1 or 2.
    int candidatePos = best.relationTo(selectedStart, selectedEnd);

    RecognitionResult selection = best.result;

    // Pick which part of the current selection the drag moves.
    if (hasSelection() && isSelectable(selection)) {
      // Snapshot the ends at gesture start; onDrag rebuilds the range from these on every move, so
      // dragging back restores the original range instead of building on the previous move.
      pendingStart = selectedStart;
      pendingEnd = selectedEnd;

      // An explicit mode from the caller wins over the hit position: 1 drags the start and 2 drags
      // the end.
      if (mode == 1) {
        selectionMode = DRAG_START;
        return true;
      }

      if (mode == 2) {
        selectionMode = DRAG_END;
        return true;
      }

      if (candidatePos == 3) {
        selectionMode = DRAG_EXTEND;
        return true;
      }

      // If the hit is exactly the current start or end, that end is dragged; a hit elsewhere in
      // relation 2 grows the selection instead.
      if (candidatePos == 2) {
        if (selectedStart == selection) {
          selectionMode = DRAG_START;
        } else if (selectedEnd == selection) {
          selectionMode = DRAG_END;
        } else {
          selectionMode = DRAG_EXTEND;
        }
        return true;
      }
    }

    // Reached when nothing is selected, the hit is a screenshot or visual result, or the relation
    // is neither 2 nor 3.
    selectionMode = 0;
    return false;
  }

  /**
   * Moves the dragged part of the selection to the result under the pointer.
   *
   * @param x X coordinate of the dragging position.
   * @param y Y coordinate of the dragging position.
   */
  @Override
  public final void onDrag(int x, int y) {
    // Results are not null-checked here; the hit test runs on whatever the provider returns.
    SparseArray<RecognitionResult> results = resultProvider.getResults();
    List<HitCandidate> hitCandidates = HitCandidate.hitTest(results, x, y);
    if (hitCandidates.isEmpty()) {
      return;
    }

    HitCandidate best = hitCandidates.get(0);
    RecognitionResult selection = best.result;

    // Moving over a screenshot or visual result leaves the selection where it is.
    if (!isSelectable(selection)) {
      return;
    }

    // Start from the snapshot taken in onSelectAt, not from the live selection.
    RecognitionResult start = pendingStart;
    RecognitionResult end = pendingEnd;

    switch (selectionMode) {
      case DRAG_START:
        start = selection;
        break;
      case DRAG_END:
        end = selection;
        break;
      case DRAG_EXTEND:
        // Extend mode only grows the range: with pending keys 10..20, a hit at key 5 gives 5..20,
        // at 25 gives 10..25, and at 15 leaves 10..20.
        if (selection.sortKey < pendingStart.sortKey) {
          start = selection;
        } else if (selection.sortKey > pendingEnd.sortKey) {
          end = selection;
        }
        break;
      default:
        Preconditions.checkState(false);
    }

    // Inverse the start and end if needed.
    if (start.sortKey > end.sortKey) {
      // For example, in DRAG_START with pending keys 10..20, a hit at key 30 gives start 30 and
      // end 20, which are swapped to 20..30.
      RecognitionResult temp = start;
      start = end;
      end = temp;
    }

    // Compared by identity with the live selection, so repeated moves over the same result cause
    // no update.
    if (start == selectedStart && end == selectedEnd) {
      // Selection didn't change.
      return;
    }

    // selectType is 4 when the end matches the current end, otherwise 5; clearAnnotations is
    // false, so no host redraw is requested while dragging.
    List<RecognitionResult> selectedResults =
        resultProvider.getResultsInRange(start.sortKey, end.sortKey);

    // While dragging, update the selection without a redraw request or animation.
    updateSelection(
        selectedResults,
        null,
        selection,
        /* clearAnnotations= */ false,
        /* animated= */ false,
        /* selectType= */ end == selectedEnd ? 4 : 5);
  }

  @Override
  public final void onRedrawRequested() {
    host.requestRedraw();
  }

  @Override
  public final boolean hasSelection() {
    // Throws IllegalStateException if only one of the two ends is set.
    Preconditions.checkState(
        (selectedStart == null) == (selectedEnd == null),
        "The start and end selection must be set and cleared at the same time!");
    return selectedStart != null && selectedEnd != null;
  }

  @Override
  public final void clearSelection() {
    // Only the view highlights and the three selection fields are cleared; selectionMode and the
    // pending ends keep their values.
    view.clearHighlights();

    selectedEnd = null;
    selectedStart = null;
    selectedResults = null;

    host.requestRedraw();
  }

  @Override
  public final void reset() {
    // Hiding annotations first clears the highlights and passes null overlay rects, then the
    // selection is cleared, then the view resets itself.
    setAnnotationsVisible(false);
    clearSelection();
    view.reset();
  }

  @Override
  public final void handleIntent() {
    // The intent only drives a selection when nothing is selected yet; in every case the view
    // receives the current results at the end.
    if (!hasSelection() && intent != null) {
      // When the extra is missing, mode 2 is used, which shows annotations if the host allows
      // them.
      int invocationMode = intent.getIntExtra("invocation_mode", 2);

      switch (invocationMode) {
        case 0:
          Point invocationPoint = (Point) intent.getParcelableExtra("invocation_point");
          if (intent.hasExtra("selection_start") && intent.hasExtra("selection_end")) {
            // Select the pre-defined range of results.
            int startKey = intent.getIntExtra("selection_start", 0);
            int endKey = intent.getIntExtra("selection_end", 0);
            List<RecognitionResult> selectedResults =
                resultProvider.getResultsInRange(startKey, endKey);
            if (selectedResults != null && !selectedResults.isEmpty()) {
              // A single visual result gets the invocation point as its touch point; any other
              // range passes null.
              boolean screenshotOnly =
                  selectedResults.size() == 1 && selectedResults.get(0).isVisual();
              RecognitionResult defaultSelection = selectedResults.get(0);
              // Type 2 for one result and 1 for several; with several, the default selection is
              // the last result whose box contains the invocation point, or the first result if
              // none does.
              int selectType = 2;
              if (selectedResults.size() > 1) {
                selectType = 1;
                // Pick the last result that contains the invocation point.
                for (RecognitionResult result : selectedResults) {
                  if (result.box.contains(invocationPoint.x, invocationPoint.y)) {
                    defaultSelection = result;
                  }
                }
              }
              updateSelection(
                  selectedResults,
                  screenshotOnly ? invocationPoint : null,
                  defaultSelection,
                  true,
                  true,
                  selectType);
            }
          } else {
            // Without a range in the intent, the invocation point is handled like a tap, including
            // the active and busy checks.
            handleTap(invocationPoint.x, invocationPoint.y);
          }
          break;
        case 2:
          if (host.shouldShowAnnotations()) {
            setAnnotationsVisible(true);
          }
          break;
        case 1:
          // Mode 1 selects the provider's last result on its own with type 2, and does nothing if
          // there is none.
          RecognitionResult lastVisibleResult = resultProvider.getLastResult();
          if (lastVisibleResult != null) {
            selectSingle(lastVisibleResult, null, 2);
          }
          break;
        default:
          // Any other mode throws IllegalStateException.
          Preconditions.checkState(false, "Unsupported invocation mode:" + invocationMode);
          break;
      }
    }
    // Pass the current results to the view.
    view.setResults(resultProvider.getResults());
  }

  @Override
  public final void setBitmap(Bitmap bitmap) {
    view.showBitmap(bitmap);
  }

  @Override
  public final void onScreenshotStarted() {
    // Nothing to prepare: the view shows the screenshot once it is taken.
  }

  @Override
  public final void onScreenshotTaken(Bitmap bitmap) {
    setBitmap(bitmap);
  }

  /**
   * Get the selected results.
   */
  @Override
  public final List<RecognitionResult> getSelectedResults() {
    return selectedResults;
  }

  private boolean isSelectable(RecognitionResult result) {
    // Screenshot and visual results are not selectable.
    return !result.isScreenshot() && !result.isVisual();
  }

  /**
   * Handles a tap event. Performs a hit test and notifies its handler.
   *
   * @param x x-location of the touch point
   * @param y y-location of the touch point
   */
  private void handleTap(int x, int y) {
    // Ignored taps change nothing, not even the annotation state.
    if (!resultProvider.isActive() || host.isBusy()) {
      // Ignore taps while inactive or busy.
      return;
    }

    List<HitCandidate> hitCandidates = HitCandidate.hitTest(resultProvider.getResults(), x, y);

    // On a miss the view animates to the tap point with no callback, the selection is cleared, and
    // annotations follow the host's preference.
    if (hitCandidates.isEmpty()) {
      SenseLog.debug(LOG_TAG, "Hit miss");
      view.animateToPoint(new Point(x, y), null);
      // Its result is unused; the call runs the check that the two ends are set together and
      // throws if they are not.
      hasSelection();
      clearSelection();
      setAnnotationsVisible(host.shouldShowAnnotations());
      return;
    }

    // If there is a hit, hide the annotation on a tap event.
    setAnnotationsVisible(false);

    // Runs before the hit is handled, so the colored highlights are drawn first and the new
    // selection then draws over them.
    if (resultProvider.isActive() && hasPendingHighlights) {
      showPendingHighlights();
      hasPendingHighlights = false;
    }

    HitCandidate best = hitCandidates.get(0);
    // 1 requests a range from the provider, 2 and 3 select the hit result alone, and any other
    // value does nothing.
    int candidatePos = best.relationTo(selectedStart, selectedEnd);
    SenseLog.debug(
        LOG_TAG,
        "Hit count: %d, pick: %s - %d",
        hitCandidates.size(),
        best,
        candidatePos);

    RecognitionResult result = best.result;
    int selectedKey = result.sortKey;
    // Only visual results carry the tap point on to the view; text results pass null.
    Point touchPoint = result.isVisual() ? new Point(x, y) : null;

    // The selection arrives later through the callback as a key range, which is resolved to
    // results at that time; the callback uses the tapped result and its touch point, and an empty
    // range changes nothing.
    if (candidatePos == 1) {
      // Ask the result provider for the selection around the tapped result.
      SelectionCallback callback =
          new SelectionCallback() {

            @Override
            public void onSelect(String text, int start, int end) {
              SenseLog.debug(
                  LOG_TAG, "Selection for %s-%d -> (%d, %d)", text, selectedKey, start, end);
              List<RecognitionResult> selectedResults =
                  resultProvider.getResultsInRange(start, end);
              if (selectedResults == null || selectedResults.isEmpty()) {
                // No result underneath available.
                return;
              }

              // Type 2 for a single result, 1 for several.
              int selectType = 2;
              if (selectedResults.size() > 1) {
                selectType = 1;
              }

              updateSelection(selectedResults, touchPoint, result, true, true, selectType);
            }
          };

      view.getContext();
      resultProvider.requestSelection(selectedKey, callback);
    } else if (candidatePos == 2) {
      // Relation 2 narrows the selection to the tapped result with type 3.
      SenseLog.debug(
          LOG_TAG, "Selection narrowed %d -> (%d)", selectedKey, selectedKey, selectedKey);
      selectSingle(result, touchPoint, 3);
    } else if (candidatePos == 3) {
      // Relation 3 selects the tapped result alone with type 2.
      SenseLog.debug(
          LOG_TAG, "Selection for drag %d -> (%d)", selectedKey, selectedKey, selectedKey);
      selectSingle(result, touchPoint, 2);
    }
  }

  /**
   * Wraps one result in a new list so it follows the same update path as a range, with
   * clearAnnotations true, which requests a redraw.
   */
  private List<RecognitionResult> selectSingle(
      RecognitionResult selection, Point touchPoint, int selectType) {
    List<RecognitionResult> selectedResults = new ArrayList<>();
    selectedResults.add(selection);
    updateSelection(
        selectedResults, touchPoint, selection, /* clearAnnotations= */ true, true, selectType);
    return selectedResults;
  }

  /**
   * Updates the selection and shows it on the view.
   *
   * @param defaultSelection the result whose box is used for the selection rect
   */
  void updateSelection(
      List<RecognitionResult> selectedResults,
      Point touchPoint,
      RecognitionResult defaultSelection,
      boolean clearAnnotations,
      boolean animated,
      int selectType) {
    // The new ends are the first and last list entries, or null for a null or empty list.
    RecognitionResult previousStart = selectedStart;
    RecognitionResult previousEnd = selectedEnd;
    RecognitionResult selectionStart =
        selectedResults != null && !selectedResults.isEmpty() ? selectedResults.get(0) : null;
    RecognitionResult selectionEnd =
        selectedResults != null && !selectedResults.isEmpty() ? selectedResults.get(selectedResults.size() - 1) : null;

    // Only the ends are compared, by identity, so a new list with the same first and last results
    // is ignored.
    if (selectionStart == previousStart && selectionEnd == previousEnd) {
      // Selection didn't change.
      return;
    }

    selectedStart = selectionStart;
    selectedEnd = selectionEnd;
    this.selectedResults = selectedResults;

    // An empty list clears highlights and the rect; both ends are then null, so hasSelection
    // returns false.
    if (selectedResults.size() == 0) {
      view.clearHighlights();
      selectionRect = null;
    } else {
      // The type of the first result decides how the selection is shown.
      RecognitionResult firstResult = selectedResults.get(0);
      // The first result decides how the selection is drawn; a screenshot result must be the only
      // entry, or checkState throws.
      if (firstResult.isScreenshot()) {
        Preconditions.checkState(selectedResults.size() == 1);
        view.showSelectionBox();
        selectionRect = firstResult.box;
      } else if (firstResult.isVisual()){
        // A visual result is shown with the touch point, which may be null, and its box is used as
        // is.
        view.showSelectedResult(firstResult, touchPoint);
        selectionRect = firstResult.box;
      } else {
        // For text, the rect comes from defaultSelection's box rather than from the whole range,
        // inset by the view's padding and clipped to its bounds.
        selectionRect =
            ViewUtils.insetAndClip(
                defaultSelection.box, view.getViewBounds(), view.getHighlightPadding());
        // Results are grouped within lines and drawn as selection highlights, animated only when
        // the caller asks for it.
        Iterator<RecognitionGroup> groupIterator =
            RecognitionGrouping.groupIterator(selectedResults, /* groupInLine= */ true);
        List<RecognitionGroup> groups = new ArrayList<>();
        while (groupIterator.hasNext()) {
          groups.add(groupIterator.next());
        }
        view.showHighlights(groups, animated, /* isSelectionHighlight= */ true);
      }
    }
    // The flag only controls the host redraw request; drag updates pass false.
    if (clearAnnotations) {
      host.requestRedraw();
    }
  }

  /**
   * Any real change also clears all view highlights, including the selection's, even though the
   * selection fields are left unchanged.
   */
  private void setAnnotationsVisible(boolean visible) {
    if (annotationsVisible == visible) {
      return;
    }
    annotationsVisible = visible;
    view.clearHighlights();

    List<RotatedRect> overlayRects = null;
    if (annotationsVisible) {
      List<RecognitionResult> annotatedResults = new ArrayList<>();
      // Collects results from at most the top 5 annotations, skipping any annotation whose first
      // result is a screenshot.
      for (AnnotationResult annotation :
          resultProvider.getAnnotationStore().getTopAnnotations(/* count= */ 5)) {
        // Skip annotations whose first result is a screenshot.
        boolean screenshotOnly =
            annotation != null
                    && !annotation.recognitionResults.isEmpty()
                    && annotation.recognitionResults.get(0).isScreenshot();
        if (!screenshotOnly) {
          annotatedResults.addAll(annotation.recognitionResults);
        }
      }
      // Each annotated result becomes a rotated rect; when annotations are hidden, null is passed
      // to the view instead of a list.
      overlayRects = new ArrayList<>();
      for (RecognitionResult result : annotatedResults) {
        overlayRects.add(RotatedRect.create(result.box, result.rotation));
      }
    }
    view.setOverlayRects(overlayRects);
  }

  /**
   * Clears highlights and hides annotations even when the flag is false; colored highlights are
   * drawn only when it is true.
   */
  private void showPendingHighlights() {
    view.clearHighlights();
    setAnnotationsVisible(/* visible= */ false);

    if (hasPendingHighlights) {
      List<RecognitionGroup> recognitionGroups = new ArrayList<>();
      SparseArray<RecognitionResult> recognitionResults = resultProvider.getResults();
      for (int j = 0; j < recognitionResults.size(); j++) {
        RecognitionResult result = recognitionResults.valueAt(j);

        // Skip visual and screenshot results.
        if (result.isVisual() || result.isScreenshot()) {
          continue;
        }

        // For example, confidence 9 gives index 9 % 7 = 2, which is the (GREEN, BLACK) pair.
        int colorIndex = result.confidence % highlightColors.size();
        Pair<Integer, Integer> color = highlightColors.get(colorIndex);
        // Each text result becomes its own group, with its box and its chosen colors.
        RecognitionGroup group =
            new RecognitionGroup(result.box, Arrays.asList(result), color);
        recognitionGroups.add(group);
      }
      // Drawn without animation and not as a selection highlight.
      view.showHighlights(recognitionGroups, false, /* isSelectionHighlight= */ false);
    }
  }
}
