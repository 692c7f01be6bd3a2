/*
 * Checks the telemetry EntryPoint. The worker it builds merges collected data with client info and
 * logs the result once per pending intent. Both factory methods depend on flag 807, and the
 * background task asks SearchService to do the logging instead of logging itself. JUnit makes a
 * new instance, and so a new flags object, for each test, so turning 807 off in one test does not
 * reach another.
 */
package com.google.android.apps.gsa.extradex.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.google.android.apps.gsa.app.core.AppComponents;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.service.ServiceComponents;
import com.google.android.apps.gsa.search.core.service.worker.ServiceWorker;
import com.google.android.apps.gsa.search.core.state.ServiceIntentState;
import com.google.android.apps.gsa.search.core.state.StateChangeEvent;
import com.google.android.apps.gsa.search.core.telemetry.TelemetryClientInfo;
import com.google.android.apps.gsa.search.core.telemetry.collection.TelemetryDataCollector;
import com.google.android.apps.gsa.search.core.telemetry.data.TelemetryData;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.e.a.dg;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryEntryPointTest {
    private final GsaConfigFlags flags = new GsaConfigFlags().set(807, true);

    @Test
    public void workerLogsMergedTelemetryOncePerIntent() {
        // The log list is static; clearing it makes get(0) this test's event.
        EventLogger.loggedClientEvents.clear();
        TaskRunner runner = new TaskRunner(MoreExecutors.directExecutor());
        ServiceIntentState intentState = new ServiceIntentState();
        // The collector always returns bytes {8, 1} and the client info holds {16, 2}, so the
        // logged bytes show how the two are joined.
        ServiceWorker worker = new EntryPoint().createWorker(new ServiceComponents(flags,
                new TelemetryDataCollector(r -> new TelemetryData(new byte[] {8, 1}), runner),
                new TelemetryClientInfo(new byte[] {16, 2}), intentState, runner));
        intentState.pendingTelemetryIntent = new Intent("telemetry");
        worker.onStateChanged(new StateChangeEvent(1));
        // The second event finds no pending intent, because the first one cleared it, so nothing
        // more is logged.
        worker.onStateChanged(new StateChangeEvent(1));
        assertNull(intentState.pendingTelemetryIntent);
        assertEquals(1, EventLogger.loggedClientEvents.size());
        dg event = EventLogger.loggedClientEvents.get(0);
        assertEquals(584, event.eventType);
        // The collected data comes first and the client info is appended after it.
        assertArrayEquals(new byte[] {8, 1, 16, 2}, event.dfb);
    }

    @Test
    public void workerNeedsFlag807() {
        flags.set(807, false);
        // With the flag off, createWorker throws before any of the null components are used.
        assertThrows(IllegalStateException.class,
                () -> new EntryPoint().createWorker(new ServiceComponents(flags, null, null, null, null)));
    }

    @Test
    public void taskAsksSearchServiceToLog() {
        Application app = RuntimeEnvironment.getApplication();
        // The task name selects the task. Running it starts the search service with the telemetry
        // action.
        new EntryPoint().createBackgroundTask(new AppComponents(app, flags), "telemetry.request_logging_by_intent", false).run();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.search.core.action.ACTION_TELEMETRY_REQUEST_LOGGING_BY_INTENT", started.getAction());
        assertEquals("com.google.android.apps.gsa.search.core.service.SearchService", started.getComponent().getClassName());
        // An unknown task name yields no task.
        assertNull(new EntryPoint().createBackgroundTask(new AppComponents(app, flags), "other", false));
        flags.set(807, false);
        // The same name yields no task once flag 807 is off.
        assertNull(new EntryPoint().createBackgroundTask(new AppComponents(app, flags), "telemetry.request_logging_by_intent", false));
    }
}
