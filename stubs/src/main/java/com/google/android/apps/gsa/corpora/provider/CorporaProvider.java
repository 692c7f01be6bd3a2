// Stand-in for the host's corpora provider.
package com.google.android.apps.gsa.corpora.provider;

import com.google.android.apps.gsa.search.core.Corpora;

public class CorporaProvider {
    private final Corpora corpora;

    public CorporaProvider(Corpora corpora) {
        this.corpora = corpora;
    }

    public Corpora getCorpora() {
        return corpora;
    }
}
