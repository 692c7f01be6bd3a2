// Stand-in for the host's search overlay over a page: its root is the container it is given; it
// keeps the app session (the query shown, which the service hands on through the search service
// client in its config), its listeners, the lifecycle calls it got, the hotword state and whether
// the search plate shows the corpus bar.
package com.google.android.apps.gsa.search.shared.overlay;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.apps.gsa.search.shared.multiuser.UserSessionManager;
import com.google.android.apps.gsa.search.shared.service.ClientConfig;
import com.google.android.apps.gsa.search.shared.service.ServiceEventCallback;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.util.starter.ActivityIntentStarter;

import java.util.ArrayList;
import java.util.List;

public class OverlayController {
    public final Object rootView;
    public final AppSession appSession = new AppSession();
    public final SearchPlateController searchPlateController = new SearchPlateController();
    public final OverlayConfig config;
    public final List<OverlayListener> listeners = new ArrayList<>();
    public final List<String> lifecycle = new ArrayList<>();
    public boolean hotwordEnabled;

    public OverlayController(ViewGroup container, TaskRunner taskRunner, EventLogger logger,
            ActivityIntentStarter intentStarter, UserSessionManager userSessionManager, ClientConfig clientConfig,
            String name, OverlayConfig config) {
        this.rootView = container;
        this.config = config;
        config.searchServiceClient.registerCallback(appSession);
    }

    public void addListener(OverlayListener listener) {
        listeners.add(listener);
    }

    public void onStart() {
        lifecycle.add("start");
    }

    public void onPostCreate(Bundle savedState) {
        lifecycle.add(savedState == null ? "postCreate" : "postCreate restored");
        if (savedState != null && savedState.containsKey("overlay:query")) {
            appSession.query = savedState.getParcelable("overlay:query");
        }
    }

    public void onResume() {
        lifecycle.add("resume");
    }

    public void onPause(boolean changingConfigurations) {
        lifecycle.add("pause");
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("overlay:query", appSession.query);
    }

    public void onStop(boolean changingConfigurations) {
        lifecycle.add("stop");
    }

    public void onDestroy(boolean changingConfigurations) {
        lifecycle.add("destroy");
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        lifecycle.add(hasFocus ? "focus" : "blur");
    }

    public void setHotwordEnabled(boolean enabled) {
        hotwordEnabled = enabled;
    }

    /** The overlay's session: the query it shows, as the service sets it. */
    public static class AppSession extends ServiceEventCallback {
        public Query query = Query.EMPTY;

        @Override
        public void setQuery(Query query) {
            this.query = query;
        }

        public Query getQuery() {
            return query;
        }
    }

    /** The overlay's search plate: whether it shows the corpus bar. */
    public static class SearchPlateController {
        public boolean corpusBarShown;

        public void setCorpusBarShown(boolean shown) {
            corpusBarShown = shown;
        }
    }
}
