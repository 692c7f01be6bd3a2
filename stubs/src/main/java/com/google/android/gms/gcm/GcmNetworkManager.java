// Stand-in for Play Services' GCM network manager: it keeps the tasks scheduled and not cancelled.
package com.google.android.gms.gcm;

import java.util.ArrayList;
import java.util.List;

public class GcmNetworkManager {
    public final List<OneoffTask> pendingTasks = new ArrayList<>();

    GcmNetworkManager() {
    }

    public synchronized void schedule(OneoffTask task) {
        pendingTasks.add(task);
    }

    public synchronized void cancelTask(String tag, Class<?> service) {
        pendingTasks.removeIf(task -> task.tag.equals(tag) && task.service == service);
    }
}
