// Stand-in for the host's named callback of a future, run off the UI thread.
package com.google.android.apps.gsa.shared.util.concurrent;

import com.google.common.util.concurrent.FutureCallback;

public abstract class NamedFutureCallback<V> implements FutureCallback<V> {
    public final String name;

    public NamedFutureCallback(String name, int... tags) {
        this.name = name;
    }
}
