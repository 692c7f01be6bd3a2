package com.google.android.apps.gsa.extradex.assist;

import android.util.SparseArray;

import com.google.android.libraries.sense.api.SelectionCallback;
import com.google.android.libraries.sense.data.AnnotationBatch;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.highlight.ScreenshotListener;
import com.google.android.libraries.sense.highlight.TeardropController;
import com.google.android.libraries.sense.highlight.TeardropSession;
import com.google.android.libraries.sense.hit.HitCandidate;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the recognised results of the screenshot, keyed by sortKey, for the selection session.
 * It is active once results are set.
 */
class RecognitionState implements TeardropController {
  SparseArray<RecognitionResult> results;
  TeardropSession session;
  ScreenshotListener screenshotListener;
  private final AnnotationBatch annotations = new AnnotationBatch();

  @Override
  public final void setSession(TeardropSession session) {
    this.session = session;
  }

  @Override
  public final SparseArray getResults() {
    return results;
  }

  /** Returns the results whose sortKey lies in startKey..endKey, in sortKey order. */
  @Override
  public final List<RecognitionResult> getResultsInRange(int startKey, int endKey) {
    List<RecognitionResult> range = new ArrayList<>();
    for (int i = 0; i < results.size(); i++) {
      if (results.keyAt(i) >= startKey && results.keyAt(i) <= endKey) {
        range.add(results.valueAt(i));
      }
    }
    return range;
  }

  @Override
  public final boolean isActive() {
    return results != null;
  }

  @Override
  public final AnnotationBatch getAnnotationStore() {
    return annotations;
  }

  /** Returns the result with the highest sortKey, or null when there is none. */
  @Override
  public final RecognitionResult getLastResult() {
    return results == null || results.size() == 0 ? null : results.valueAt(results.size() - 1);
  }

  /** Selects the requested result alone: its text, from its key to its key. */
  @Override
  public final void requestSelection(int key, SelectionCallback callback) {
    RecognitionResult result = results.get(key);
    if (result != null) {
      callback.onSelect(result.text, key, key);
    }
  }

  @Override
  public final List getHitCandidates(int anchorX, int anchorY) {
    return HitCandidate.hitTest(results, anchorX, anchorY);
  }

  @Override
  public final AnnotationBatch getAnnotationBatch() {
    return annotations;
  }

  @Override
  public final boolean hasSelection() {
    return session != null && session.hasSelection();
  }

  /** Returns the first selected result, or null when nothing is selected. */
  @Override
  public final RecognitionResult getSelectedResult() {
    return hasSelection() ? session.getSelectedResults().get(0) : null;
  }

  @Override
  public final void setSelectionCallback(int key, SelectionCallback callback) {
    requestSelection(key, callback);
  }

  @Override
  public final void setScreenshotListener(ScreenshotListener screenshotListener) {
    this.screenshotListener = screenshotListener;
  }
}
