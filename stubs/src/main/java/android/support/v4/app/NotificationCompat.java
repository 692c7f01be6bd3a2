// Stand-in for the support library's NotificationCompat builder (members under the names the
// plug-ins use): builds a platform notification from what was set.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        private final Context context;
        /** The content intent. */
        public PendingIntent dE;
        public int mColor;
        /** The priority. */
        public int dK;
        private PendingIntent deleteIntent;
        private CharSequence title;
        private CharSequence text;
        private int defaults;
        private int smallIcon;
        private boolean autoCancel;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the delete intent. */
        public Builder a(PendingIntent intent) {
            deleteIntent = intent;
            return this;
        }

        /** Sets the title. */
        public Builder c(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the text. */
        public Builder b(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Sets the defaults (sound, vibration, lights). */
        public Builder f(int defaults) {
            this.defaults = defaults;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            smallIcon = icon;
            return this;
        }

        /** Sets whether a tap dismisses it. */
        public Builder c(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Notification build() {
            return new Notification.Builder(context).setContentIntent(dE).setDeleteIntent(deleteIntent)
                    .setContentTitle(title).setContentText(text).setColor(mColor).setPriority(dK)
                    .setDefaults(defaults).setSmallIcon(smallIcon).setAutoCancel(autoCancel).build();
        }
    }
}
