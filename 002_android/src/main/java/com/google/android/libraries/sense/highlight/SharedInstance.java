/*
 * Creates one shared instance on the first getInstance call; the class lock keeps concurrent first
 * calls from creating two.
 */
package com.google.android.libraries.sense.highlight;

/** Lazily created shared instance. */
public class SharedInstance {

  private static SharedInstance instance;
  public static SharedInstance getInstance() {
    synchronized (SharedInstance.class) {
      if (instance == null) {
        instance = new SharedInstance();
      }
      return instance;
    }
  }

}
