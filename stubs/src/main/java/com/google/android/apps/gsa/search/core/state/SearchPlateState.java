// Stand-in for the host's search plate state: its mode.
package com.google.android.apps.gsa.search.core.state;

public class SearchPlateState {
    public int mode;
}
