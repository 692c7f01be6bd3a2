// Stand-in for the host's provider of the set of monitor factories.
package com.google.android.apps.gsa.concurrent.monitor;

import java.util.Collections;

public final class MonitorSetFactory {
    private MonitorSetFactory() {
    }

    public static d.a.a_2 create(d.a.a_2 factory) {
        return () -> Collections.singleton(factory.get());
    }
}
