// Stand-in for the plug-in library's kernel: the activity it runs in.
package com.google.android.libraries.velour;

import android.app.Activity;

public class VelourKernel {
    private final Activity activity;

    public VelourKernel(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
