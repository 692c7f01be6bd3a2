// Stand-in for the host's named work that gives a value.
package com.google.android.apps.gsa.shared.util.concurrent;

import java.util.concurrent.Callable;

public abstract class NamedCallable implements Callable {
    public final String name;

    public NamedCallable(String name, int category, int flags) {
        this.name = name;
    }
}
