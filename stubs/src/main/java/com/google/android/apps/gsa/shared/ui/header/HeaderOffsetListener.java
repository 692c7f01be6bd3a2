// Stand-in for the host's listener of the logo header's offset.
package com.google.android.apps.gsa.shared.ui.header;

public interface HeaderOffsetListener {
    void onHeaderOffsetChanged(int offset);
}
