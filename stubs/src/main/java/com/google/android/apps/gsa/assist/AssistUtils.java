// Stand-in for the host's assist helpers: the opt-in flag is stored in the same preferences the
// SearchSettings stand-in reads.
package com.google.android.apps.gsa.assist;

import android.animation.LayoutTransition;
import android.content.Context;

import com.google.android.apps.gsa.search.core.SearchSettings;
import com.google.android.apps.gsa.search.core.SettingKey;

public class AssistUtils {
    /** The opt-in source the assist layer starts the opt-in screen with. */
    public static final int SOURCE_ASSIST_LAYER = 21;

    private final Context context;

    public AssistUtils(Context context) {
        this.context = context;
    }

    public void setOptInFlag(boolean optedIn) {
        new SearchSettings(context).putSetting(SettingKey.OPT_IN, optedIn);
    }

    public static boolean isAssistLayerSource(int source) {
        return source == SOURCE_ASSIST_LAYER;
    }

    public static LayoutTransition createLayoutTransition() {
        return new LayoutTransition();
    }
}
