// Stand-in for the host's application component: the app-wide services. The host fills the
// fields; each method hands out its field.
package com.google.android.apps.gsa.app.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.gsa.search.core.UrlValueRecorder;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.android.apps.gsa.shared.io.IoManager;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.libraries.config.ClientConfig;

public class AppComponent {
    public Context context;
    public GsaConfigFlags gsaConfigFlags;
    public SharedPreferences sharedPreferences;
    public IoManager ioManager;
    public TaskRunner taskRunner;
    public ClientConfig clientConfig;
    public HttpExecutor httpExecutor;
    public SearchDomainProperties searchDomainProperties;
    public AccountService accountService;
    public SearchUrlHelper searchRequestHelper;
    public UrlValueRecorder searchCore;

    public Context context() {
        return context;
    }

    public GsaConfigFlags gsaConfigFlags() {
        return gsaConfigFlags;
    }

    public SharedPreferences sharedPreferences() {
        return sharedPreferences;
    }

    public IoManager ioManager() {
        return ioManager;
    }

    public TaskRunner taskRunner() {
        return taskRunner;
    }

    public ClientConfig clientConfig() {
        return clientConfig;
    }

    public HttpExecutor httpExecutor() {
        return httpExecutor;
    }

    public SearchDomainProperties searchDomainProperties() {
        return searchDomainProperties;
    }

    public AccountService accountService() {
        return accountService;
    }

    public SearchUrlHelper searchRequestHelper() {
        return searchRequestHelper;
    }

    public UrlValueRecorder searchCore() {
        return searchCore;
    }
}
