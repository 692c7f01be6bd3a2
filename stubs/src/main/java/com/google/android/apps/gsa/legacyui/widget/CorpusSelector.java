// Stand-in for the host's interface of the corpus bar's presenter.
package com.google.android.apps.gsa.legacyui.widget;

import com.google.android.apps.gsa.search.core.Corpus;

public interface CorpusSelector {
    void setSelectedCorpus(Corpus corpus);
}
