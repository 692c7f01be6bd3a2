// Stand-in for the host's feedback screen starter: it keeps the reports it was asked to send.
package com.google.android.apps.gsa.shared.feedback;

import android.app.Activity;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.util.concurrent.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHelper {
    public final List<FeedbackDataBuilder> startedReports = new ArrayList<>();
    public Activity activity;
    public AdditionalFeedbackData additionalData;

    public FeedbackHelper() {
    }

    public FeedbackHelper(Activity activity, GsaConfigFlags configFlags, TaskExecutor executor, EventLogger logger,
            AdditionalFeedbackData additionalData) {
        this.activity = activity;
        this.additionalData = additionalData;
    }

    public synchronized void startActivityAsync(FeedbackDataBuilder data, int source) {
        startedReports.add(data);
    }
}
