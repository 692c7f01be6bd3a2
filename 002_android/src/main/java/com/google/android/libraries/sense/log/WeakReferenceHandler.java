/*
 * A Handler that holds its target only weakly, so messages that arrive after the target is
 * collected are dropped. Otherwise onMessage gets the target and the message, and any message it
 * returns false for falls through to Handler's default handling.
 */
package com.google.android.libraries.sense.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceHandler extends Handler {
  private final WeakReference targetRef;

  public WeakReferenceHandler(Looper looper, Object object) {
    super(looper);
    this.targetRef = new WeakReference<Object>(object);
  }

  @Override
  public void handleMessage(Message message) {
    if (this.targetRef.get() == null) {
      return;
    }
    if (!this.onMessage(this.targetRef.get(), message)) {
      super.handleMessage(message);
    }
  }

  public abstract boolean onMessage(Object object, Message message);
}
