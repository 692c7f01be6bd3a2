// Stand-in for the host's account drawer: the page's main view with a drawer panel over it.
package com.google.android.apps.gsa.shared.ui.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AccountDrawer {
    /** Makes the drawer of an activity. */
    public interface Factory {
        AccountDrawer createDrawer(Bundle savedState);
    }

    private final FrameLayout root;
    private final TextView panel;

    public AccountDrawer(Context context) {
        root = new FrameLayout(context);
        panel = new TextView(context);
        panel.setText("Accounts");
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setVisibility(View.GONE);
    }

    public void setMainView(View view) {
        root.removeAllViews();
        root.addView(view);
        root.addView(panel, new FrameLayout.LayoutParams(240, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public View getView() {
        return root;
    }

    public boolean isDrawerOpen() {
        return panel.getVisibility() == View.VISIBLE;
    }

    public void openDrawer() {
        panel.setVisibility(View.VISIBLE);
    }

    public void closeDrawer() {
        panel.setVisibility(View.GONE);
    }
}
