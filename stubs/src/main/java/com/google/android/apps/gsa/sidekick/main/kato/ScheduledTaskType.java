// Stand-in for the host's scheduled-task type (its simple name keys the task type in extras).
package com.google.android.apps.gsa.sidekick.main.kato;

public final class ScheduledTaskType {
}
