// Stand-in for the host's task collecting the client's info for a speech request; the speech server
// stand-in needs none.
package com.google.android.apps.gsa.speech.requests.tasks;

import java.util.concurrent.Callable;

public class ClientInfoTask implements Callable<Object> {
    public ClientInfoTask(Object clientInfoSettings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
