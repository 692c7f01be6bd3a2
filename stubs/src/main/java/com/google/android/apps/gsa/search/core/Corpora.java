// Stand-in for the host's set of corpora; observers hear of each change.
package com.google.android.apps.gsa.search.core;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

public class Corpora extends DataSetObservable {
    private final List<Corpus> corpora = new ArrayList<>();
    public String selectedCorpusId;

    public void add(Corpus corpus) {
        corpora.add(corpus);
        notifyChanged();
    }

    /** The corpus of type 0 (web), which the others sit beside. */
    public Corpus getRootCorpus() {
        for (Corpus corpus : corpora) {
            if (corpus.corpusType == 0) {
                return corpus;
            }
        }
        return null;
    }

    public List<Corpus> getAll() {
        return corpora;
    }

    public boolean hasSelectedCorpus() {
        return selectedCorpusId != null;
    }

    public Corpus getCorpus(String identifier) {
        for (Corpus corpus : corpora) {
            if (corpus.identifier.equals(identifier)) {
                return corpus;
            }
        }
        return null;
    }
}
