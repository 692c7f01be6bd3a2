// Stand-in for the host's feedback report builder.
package com.google.android.apps.gsa.shared.feedback;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class FeedbackDataBuilder {
    public View viewToScreenshot;
    public final Map<String, String> productSpecificData = new LinkedHashMap<>();

    public static FeedbackDataBuilder create() {
        return new FeedbackDataBuilder();
    }

    public FeedbackDataBuilder setViewToScreenshot(View view) {
        viewToScreenshot = view;
        return this;
    }

    public FeedbackDataBuilder addProductSpecificData(String key, String value) {
        productSpecificData.put(key, value);
        return this;
    }
}
