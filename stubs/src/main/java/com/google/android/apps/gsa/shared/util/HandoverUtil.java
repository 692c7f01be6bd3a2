// Stand-in for the host's handover helper: the handover extras are the intent's extras.
package com.google.android.apps.gsa.shared.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class HandoverUtil {
    private HandoverUtil() {
    }

    public static Bundle getHandoverExtras(Context context, Intent intent) {
        return intent.getExtras() == null ? null : new Bundle(intent.getExtras());
    }
}
