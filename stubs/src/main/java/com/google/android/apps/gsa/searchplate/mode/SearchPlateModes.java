// Stand-in for the host's search plate modes.
package com.google.android.apps.gsa.searchplate.mode;

public final class SearchPlateModes {
    /** The results page. */
    public static final int RESULTS = 1;

    private SearchPlateModes() {
    }

    /** Only the results page shows the logo header. */
    public static boolean showsLogoHeader(int mode) {
        return mode == RESULTS;
    }
}
