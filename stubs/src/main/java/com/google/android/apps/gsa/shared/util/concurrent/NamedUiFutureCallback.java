// Stand-in for the host's named callback of a future, run on the UI thread.
package com.google.android.apps.gsa.shared.util.concurrent;

import com.google.common.util.concurrent.FutureCallback;

public abstract class NamedUiFutureCallback<V> implements FutureCallback<V> {
    public final String name;

    public NamedUiFutureCallback(String name) {
        this.name = name;
    }
}
