// Stand-in for the host's extra data a feedback report carries.
package com.google.android.apps.gsa.shared.feedback;

public abstract class AdditionalFeedbackData {
    public abstract void addTo(FeedbackDataBuilder builder);
}
