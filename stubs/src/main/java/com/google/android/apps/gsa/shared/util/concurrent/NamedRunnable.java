// Stand-in for the host's named background work.
package com.google.android.apps.gsa.shared.util.concurrent;

public abstract class NamedRunnable implements NonUiRunnable {
    public final String name;

    public NamedRunnable(String name, int... tags) {
        this.name = name;
    }
}
