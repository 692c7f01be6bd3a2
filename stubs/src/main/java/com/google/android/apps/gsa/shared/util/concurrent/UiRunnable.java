// Stand-in for the host's work for the UI thread.
package com.google.android.apps.gsa.shared.util.concurrent;

public interface UiRunnable extends Runnable {
}
