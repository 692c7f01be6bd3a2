/*
 * Creates one Handler on the main looper on first request, under a lock so that concurrent first
 * calls share it, and posts runnables to the main thread through it.
 */
package com.google.android.libraries.sense.log;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
  private static Handler mainHandler;
  private static Object lock = new Object();

  public static Handler getMainHandler() {
    synchronized (lock) {
      if (mainHandler == null) {
        mainHandler = new Handler(Looper.getMainLooper());
      }
      return mainHandler;
    }
  }

  public static void post(Runnable runnable) {
    MainHandler.getMainHandler().post(runnable);
  }

  public static void postDelayed(Runnable runnable, long delayMillis) {
    MainHandler.getMainHandler().postDelayed(runnable, delayMillis);
  }
}
