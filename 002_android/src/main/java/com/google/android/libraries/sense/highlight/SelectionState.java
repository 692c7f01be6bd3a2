package com.google.android.libraries.sense.highlight;

import com.google.android.libraries.sense.data.RecognitionResult;

import java.util.List;

/**
 * Describes state of the selection manager.
 */
public interface SelectionState {
  /**
   * Returns {@code true} if a selection is set.
   */
  boolean hasSelection();

  /**
   * Clear the current selection.
   */
  void clearSelection();

  void reset();

  /**
   * Returns the selected results, or null when nothing is selected.
   */
  List<RecognitionResult> getSelectedResults();
}
