// Stand-in for the host's callback of a search result, which the task runner is.
package com.google.android.apps.gsa.shared.util.concurrent;

public interface ResultCallback {
}
