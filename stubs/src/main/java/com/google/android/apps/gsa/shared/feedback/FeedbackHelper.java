// Stand-in for the host's feedback screen starter: it keeps the reports it was asked to send.
package com.google.android.apps.gsa.shared.feedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHelper {
    public final List<FeedbackDataBuilder> startedReports = new ArrayList<>();

    public synchronized void startActivityAsync(FeedbackDataBuilder data, int source) {
        startedReports.add(data);
    }
}
