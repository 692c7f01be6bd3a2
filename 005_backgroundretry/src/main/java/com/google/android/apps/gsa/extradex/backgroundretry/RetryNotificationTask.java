/*
 * Background task that posts one notification for a saved search query and then drops the query.
 * It reads the query string from SharedPreferences and removes it. It then builds a committed text
 * Query and posts a notification whose tap sends that query to SearchService. Dismissing the
 * notification sends the same action without the query. When no query is saved, the task does
 * nothing.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.googlequicksearchbox.R;

public class RetryNotificationTask extends NamedRunnable {
    private final Context mContext;
    private final SharedPreferences preferences;

    public RetryNotificationTask(Context context, SharedPreferences preferences) {
        super("Post background retry notification", 2, 12);
        this.mContext = context;
        this.preferences = preferences;
    }

    public void run() {
        String queryString = this.preferences.getString("background_retry_query_string", null);
        // Both a null and an empty string skip the work, so a run after the key has been removed
        // posts nothing.
        if (!TextUtils.isEmpty(queryString)) {
            // The key is removed before posting, so each saved query gives at most one
            // notification, even if a later step throws.
            this.preferences.edit().remove("background_retry_query_string").apply();
            Resources resources = this.mContext.getResources();
            // getIdentifier looks resources up by name and returns 0 when a name is missing. In
            // that case getColor and getString below throw Resources.NotFoundException.
            int iconColorResId = resources.getIdentifier("background_notification_icon", "color",
                    this.mContext.getPackageName());
            int readyTextResId = resources.getIdentifier("background_notification_ready", "string",
                    this.mContext.getPackageName());
            // Builds a committed text query from the saved string, applies the flag changes as
            // given, and tags its source.
            Query searchQuery = Query.EMPTY.withText(queryString, true).asTextQuery()
                    .withFlags(0L, 17592186044416L).withFlags(137438953472L, 0L)
                    .withFlags(8796093022208L, 0L).asCommitted()
                    .withSource("velvet", "and/gsa/notification");
            Intent searchIntent = new Intent("com.google.android.search.core.action.ACTION_BACKGROUND_RETRY_NOTIFICATION")
                    .setClassName(this.mContext,
                            "com.google.android.apps.gsa.search.core.service.SearchService")
                    .putExtra("velvet-query", searchQuery);
            // This intent has the same action and target as the tap intent but no query extra.
            // Because extras don't make intents differ, the request codes 0 and 1 keep the two
            // PendingIntents apart. Without them, FLAG_UPDATE_CURRENT would let one PendingIntent
            // overwrite the other's extras.
            Intent deleteIntent = new Intent("com.google.android.search.core.action.ACTION_BACKGROUND_RETRY_NOTIFICATION")
                    .setClassName(this.mContext,
                            "com.google.android.apps.gsa.search.core.service.SearchService");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext);
            builder.dE = PendingIntent.getService(this.mContext, 0, searchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder = builder.a(PendingIntent.getService(this.mContext, 1, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)).c(queryString).b(resources.getString(readyTextResId));
            builder.mColor = resources.getColor(iconColorResId);
            builder.dK = 1;
            // The notification id is fixed at 0, so a new post replaces any earlier notification
            // from this task. Event 615 is logged only after notify.
            Notification notification = builder.f(-1).setSmallIcon(R.drawable.quantum_ic_google_white_24).c(true).build();
            ((NotificationManager) this.mContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
            EventLogger.logEvent(615);
        }
    }
}
