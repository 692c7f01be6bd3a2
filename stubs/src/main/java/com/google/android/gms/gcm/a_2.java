// Stand-in for Play Services' GCM network manager factory (obfuscated name): one manager per app.
package com.google.android.gms.gcm;

import android.content.Context;

public final class a_2 {
    private static GcmNetworkManager instance;

    private a_2() {
    }

    public static synchronized GcmNetworkManager bZ(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }
}
