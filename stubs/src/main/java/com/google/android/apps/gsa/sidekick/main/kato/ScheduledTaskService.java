// Stand-in for the host's scheduled-task service, the one the GCM tasks are for (named by class).
package com.google.android.apps.gsa.sidekick.main.kato;

public class ScheduledTaskService {
}
