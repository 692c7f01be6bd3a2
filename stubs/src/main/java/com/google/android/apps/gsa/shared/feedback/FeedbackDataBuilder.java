// Stand-in for the host's feedback report builder.
package com.google.android.apps.gsa.shared.feedback;

import android.view.View;

public class FeedbackDataBuilder {
    public View viewToScreenshot;

    public static FeedbackDataBuilder create() {
        return new FeedbackDataBuilder();
    }

    public FeedbackDataBuilder setViewToScreenshot(View view) {
        viewToScreenshot = view;
        return this;
    }
}
