// Stand-in for the services the host hands a plug-in activity. It keeps the errors recorded and the
// queries searched.
package com.google.android.apps.gsa.velour.dynamichosts.api;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.feedback.FeedbackHelper;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.libraries.velour.api.ActivityIntentStarter;
import com.google.android.libraries.velour.api.DynamicIntentFactory;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivityApi {
    /** The host's error log: error codes and their causes. */
    public static final class Logger {
        public final List<Integer> recordedErrors = new ArrayList<>();

        public synchronized void recordError(int code, Throwable cause) {
            recordedErrors.add(code);
        }

        public void recordError(int code) {
            recordError(code, null);
        }
    }

    private final String hostPackageName;
    private final DynamicIntentFactory intentFactory;
    private final ActivityIntentStarter intentStarter;
    private final TaskRunner taskRunner;
    private final HttpEngine httpEngine;
    private final Logger logger = new Logger();
    private final FeedbackHelper feedbackHelper = new FeedbackHelper();
    public final List<Query> searchedQueries = new ArrayList<>();

    public DynamicActivityApi(String hostPackageName, DynamicIntentFactory intentFactory,
            ActivityIntentStarter intentStarter, TaskRunner taskRunner, HttpEngine httpEngine) {
        this.hostPackageName = hostPackageName;
        this.intentFactory = intentFactory;
        this.intentStarter = intentStarter;
        this.taskRunner = taskRunner;
        this.httpEngine = httpEngine;
    }

    public String hostPackageName() {
        return hostPackageName;
    }

    public DynamicIntentFactory dynamicIntentFactory() {
        return intentFactory;
    }

    public ActivityIntentStarter activityIntentStarter() {
        return intentStarter;
    }

    public TaskRunner taskRunner() {
        return taskRunner;
    }

    public HttpEngine httpEngine() {
        return httpEngine;
    }

    public Logger logger() {
        return logger;
    }

    public FeedbackHelper feedbackHelper() {
        return feedbackHelper;
    }

    public ListenableFuture<SearchDomainProperties> searchDomainPropertiesFuture() {
        return Futures.immediateFuture(new SearchDomainProperties());
    }

    /** Hands the query to the host's search. */
    public synchronized void search(Query query) {
        searchedQueries.add(query);
    }
}
