// Stand-in for the host's screen-assist opt-in manager: its plug-in side and the callbacks of the
// opt-in content.
package com.google.android.apps.gsa.assist;

import android.content.Context;
import android.content.Intent;

public interface ScreenAssistOptInManager {
    /** What the plug-in's manager does for the host. */
    interface Internal {
        boolean isOptedIn();

        void setOptedIn(boolean optedIn);

        /** Shows the opt-in content in a dialog over the given context. */
        void showOptInDialog(Context context, int source);
    }

    /** How the opt-in content reports the user's decision. */
    interface Callbacks {
        void onReady();

        void onContentChanged();

        void onDeclined();

        void onNotOptedIn();

        void onFailure();

        void startActivity(Intent intent);
    }
}
