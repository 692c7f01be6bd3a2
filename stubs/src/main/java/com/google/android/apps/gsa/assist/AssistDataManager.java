// Stand-in for the host's keeper of the current assist data: it keeps the future of the snapshot
// the plug-in hands it and answers with its value.
package com.google.android.apps.gsa.assist;

import com.google.android.apps.gsa.assist.proto.AssistSnapshot;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AssistDataManager {
    public Future<AssistSnapshot> assistData;

    public void setAssistData(Future<AssistSnapshot> assistData) {
        this.assistData = assistData;
    }

    /** Waits for the snapshot; the stand-in keeps one kind of data. */
    public AssistSnapshot getAssistData(int kind) throws InterruptedException, ExecutionException {
        return assistData.get();
    }
}
