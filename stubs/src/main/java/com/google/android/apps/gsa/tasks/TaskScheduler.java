// Stand-in for the host's background task scheduler: it keeps the ids of the tasks asked for.
package com.google.android.apps.gsa.tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskScheduler {
    public final List<String> scheduledTasks = new ArrayList<>();

    public void scheduleTask(String taskId) {
        scheduledTasks.add(taskId);
    }
}
