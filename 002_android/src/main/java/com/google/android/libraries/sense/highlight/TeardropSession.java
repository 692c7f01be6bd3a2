package com.google.android.libraries.sense.highlight;

/** Receives screenshot, selection and touch callbacks for highlights. */
public interface TeardropSession extends ScreenshotListener, SelectionState, TouchListener {
  /** Installs a TeardropController. */
  void setController(TeardropController controller);

  /** Installs the view this session is providing highlights for. */
  void setSelectionView(SelectionView view);
}
