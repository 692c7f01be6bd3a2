// Stand-in for the host's intent factory: an intent for the named screen of the app.
package com.google.android.apps.gsa.shared.intent.factory;

import android.content.Context;
import android.content.Intent;

public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent createIntent(Context context, String target) {
        return new Intent(target).setPackage(context.getPackageName());
    }
}
