/*
 * A Binder whose subclasses supply a payload object through getPayload.
 */
package com.google.android.libraries.sense.log;

import android.os.Binder;

public abstract class ResultStub extends Binder {
  public abstract Object getPayload();
}
