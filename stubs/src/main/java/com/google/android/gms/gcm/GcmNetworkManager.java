// Stand-in for Play Services' GCM network manager: it keeps the tasks scheduled and not cancelled.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GcmNetworkManager {
    private static GcmNetworkManager instance;

    public final List<OneoffTask> pendingTasks = new ArrayList<>();

    GcmNetworkManager() {
    }

    /** One manager per app. */
    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    public synchronized void schedule(OneoffTask task) {
        pendingTasks.add(task);
    }

    public synchronized void cancelTask(String tag, Class<?> service) {
        pendingTasks.removeIf(task -> task.tag.equals(tag) && task.service == service);
    }
}
