// Stand-in for the host's task collecting the voice-search settings for a speech request; the speech
// server stand-in needs none.
package com.google.android.apps.gsa.speech.requests.tasks;

import java.util.concurrent.Callable;

public class VoiceSearchSettingsTask implements Callable<Object> {
    public VoiceSearchSettingsTask(Object accountHelper, Object deviceParams, Object gsaConfig, String name,
            Object localeProvider, Object unused1, Object unused2) {
    }

    @Override
    public Object call() {
        return null;
    }
}
