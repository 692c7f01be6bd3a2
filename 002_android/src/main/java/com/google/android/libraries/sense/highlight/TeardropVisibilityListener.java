package com.google.android.libraries.sense.highlight;

/** Callback for events related to the visibility of the highlight teardrops. */
public interface TeardropVisibilityListener {
  /** Called when the selection changed, was cleared or a drag on it ended. */
  void requestRedraw();

  /** Returns whether annotations are to be shown while nothing is selected. */
  boolean shouldShowAnnotations();

  /** Returns whether taps are to be ignored for now. */
  boolean isBusy();
}
