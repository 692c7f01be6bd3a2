// Stand-in for the host's logo header.
package com.google.android.apps.gsa.shared.ui.header;

import android.view.View;

public interface LogoHeader {
    View getView();

    int getState();

    void setState(int state, boolean immediate);

    void setVisible(boolean visible, boolean immediate);
}
