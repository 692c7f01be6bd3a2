// Stand-in for the host's marker of work that runs off the UI thread.
package com.google.android.apps.gsa.shared.util.concurrent;

public interface NonUiRunnable extends Runnable {
}
