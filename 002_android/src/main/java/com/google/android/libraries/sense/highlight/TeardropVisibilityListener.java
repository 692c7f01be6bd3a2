package com.google.android.libraries.sense.highlight;

/** Callback for events related to the visibility of the highlight teardrops. */
public interface TeardropVisibilityListener {
  /** Returns whether a teardrop is visibly shown. */
  boolean isTeardropVisible();

  /** Returns whether a teardrop is currently allowed to be (re-)shown. */
  boolean canShowTeardrop();

  /** Called when a teardrop was just made visible. */
  void onTeardropShown();

  /** Called when the selection changed, was cleared or a drag on it ended. */
  void requestRedraw();

  /** Returns whether annotations are to be shown while nothing is selected. */
  boolean shouldShowAnnotations();

  /** Returns whether taps are to be ignored for now. */
  boolean isBusy();
}
