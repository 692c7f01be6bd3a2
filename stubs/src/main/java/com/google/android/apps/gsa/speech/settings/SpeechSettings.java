// Stand-in for the host's speech settings: the HTTP engine and server config the pipeline uses.
// The other speech components are the host's own; the task stand-ins here need none of them.
package com.google.android.apps.gsa.speech.settings;

import com.google.android.apps.gsa.shared.io.HttpEngine;

import javax.inject.Provider;

public class SpeechSettings {
    private final HttpEngine httpEngine;
    private final Provider speechServiceConfigProvider;

    public SpeechSettings(HttpEngine httpEngine, Provider speechServiceConfigProvider) {
        this.httpEngine = httpEngine;
        this.speechServiceConfigProvider = speechServiceConfigProvider;
    }

    public HttpEngine httpEngine() {
        return httpEngine;
    }

    public Provider getSpeechServiceConfigProvider() {
        return speechServiceConfigProvider;
    }

    public Object getQueryPrepSettings() {
        return null;
    }

    public Object getClientInfoSettings() {
        return null;
    }

    public Object getAccountHelper() {
        return null;
    }

    public Object getDeviceParams() {
        return null;
    }

    public Object getGsaConfig() {
        return null;
    }

    public Object getLocaleProvider() {
        return null;
    }

    public Object getUserInfoClient() {
        return null;
    }

    public Object getAuthTokenHelper() {
        return null;
    }
}
