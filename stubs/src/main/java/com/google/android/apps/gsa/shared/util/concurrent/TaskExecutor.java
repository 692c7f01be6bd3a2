// Stand-in for the host's task executor.
package com.google.android.apps.gsa.shared.util.concurrent;

public class TaskExecutor {
}
