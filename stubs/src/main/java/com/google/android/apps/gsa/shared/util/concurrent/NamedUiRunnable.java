// Stand-in for the host's named work for the UI thread.
package com.google.android.apps.gsa.shared.util.concurrent;

public abstract class NamedUiRunnable implements Runnable {
    public final String name;

    public NamedUiRunnable(String name) {
        this.name = name;
    }
}
