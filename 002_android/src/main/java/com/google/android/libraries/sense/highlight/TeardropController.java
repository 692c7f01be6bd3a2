/*
 * Exposes read access to recognition results, the current selection and annotation batches, plus
 * commands that install callbacks and a session.
 */
package com.google.android.libraries.sense.highlight;

import android.util.SparseArray;

import com.google.android.libraries.sense.data.AnnotationBatch;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.api.SelectionCallback;

import java.util.List;

/** Interface to query state and execute commands for highlights. */
public interface TeardropController {
  List getHitCandidates(int anchorX, int anchorY);
  SparseArray getResults();
  AnnotationBatch getAnnotationBatch();
  boolean hasSelection();
  RecognitionResult getSelectedResult();
  void setSelectionCallback(int requestCode, SelectionCallback selectionCallback);
  /**
   * A TeardropSession is itself a ScreenshotListener and can be passed here.
   */
  void setScreenshotListener(ScreenshotListener screenshotListener);
  List<RecognitionResult> getResultsInRange(int startKey, int endKey);
  boolean isActive();
  AnnotationBatch getAnnotationStore();
  RecognitionResult getLastResult();
  void requestSelection(int requestCode, SelectionCallback selectionCallback);
  /**
   * A TeardropSession also takes a controller through setController, so the session and the
   * controller can each hold the other.
   */
  void setSession(TeardropSession session);
}
