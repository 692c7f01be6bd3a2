package com.google.android.libraries.sense.highlight;

import android.graphics.Bitmap;

/** Interface for a listener of screenshot request. */
public interface ScreenshotListener {
  /** Called when the screenshot is about to be taken. */
  void onScreenshotStarted();

  /** Called when the screenshot is taken. */
  void onScreenshotTaken(Bitmap bitmap);
}
