// Stand-in for the host's named background work that has a result.
package com.google.android.apps.gsa.shared.util.concurrent;

import java.util.concurrent.Callable;

public abstract class NamedCallable<V> implements Callable<V> {
    public final String name;

    public NamedCallable(String name, int... tags) {
        this.name = name;
    }
}
