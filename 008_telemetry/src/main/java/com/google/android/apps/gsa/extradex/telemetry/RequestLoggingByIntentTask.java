/*
 * A background task that starts the search service with an explicit intent requesting telemetry
 * logging.
 */
package com.google.android.apps.gsa.extradex.telemetry;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;

public class RequestLoggingByIntentTask extends NamedRunnable {

  private final Context context;

  public RequestLoggingByIntentTask(Context context) {
    super("RequestTelemetryLoggingByIntentTask", 2, 12);
    this.context = context;
  }

  @Override
  public void run() {
    Intent requestLoggingIntent = new Intent(
        "com.google.android.search.core.action.ACTION_TELEMETRY_REQUEST_LOGGING_BY_INTENT")
        .setClassName(context, "com.google.android.apps.gsa.search.core.service.SearchService");
    context.startService(requestLoggingIntent);
  }
}
