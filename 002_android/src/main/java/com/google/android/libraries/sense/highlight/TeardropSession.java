package com.google.android.libraries.sense.highlight;

import android.graphics.Bitmap;

/** Receives screenshot, selection and touch callbacks for highlights. */
public interface TeardropSession extends ScreenshotListener, SelectionState, TouchListener {
  /** Installs a TeardropController. */
  void setController(TeardropController controller);

  /** Installs the view this session is providing highlights for. */
  void setSelectionView(SelectionView view);

  /** Installs a TeardropController; setController hands on to it. */
  void setResultProvider(TeardropController controller);

  /** Installs the selection view; setSelectionView hands on to it. */
  void setView(SelectionView view);

  /** Applies the session's invocation to the current results and hands them to the view. */
  void handleIntent();

  /** Shows the screenshot the results were recognised on. */
  void setBitmap(Bitmap bitmap);
}
