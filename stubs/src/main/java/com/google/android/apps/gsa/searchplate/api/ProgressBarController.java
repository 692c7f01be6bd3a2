// Stand-in for the host's controller of a progress bar.
package com.google.android.apps.gsa.searchplate.api;

import android.view.View;

public interface ProgressBarController {
    View getView();
}
