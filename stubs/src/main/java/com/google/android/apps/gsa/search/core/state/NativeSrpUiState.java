// Stand-in for the host's native results page state: what the page shows and the one-shot
// requests the UI has made.
package com.google.android.apps.gsa.search.core.state;

import android.os.Bundle;

import com.google.android.apps.gsa.search.core.Corpus;

import java.util.ArrayList;
import java.util.List;

public class NativeSrpUiState {
    public boolean active;
    public boolean pending;
    public boolean showCorpusBar;
    public boolean showMobileFriendlyLink;
    public String mobileFriendlyLink;
    public boolean logoHeaderDots;
    public boolean corpusBarVisibilityChanged;
    public boolean streamDoneRequested;
    public boolean closeRequested;
    public boolean streamRequested;
    public boolean phoneOffRequested;
    public Corpus requestedCorpus;
    public final List<Bundle> canvasWorkerRequests = new ArrayList<>();

    public boolean isActive() {
        return active;
    }

    public boolean isPending() {
        return pending;
    }
}
