// Stand-in for the host's build constants.
package com.google.android.apps.gsa.shared.api;

public final class ApkBuild {
    /** The plug-in API level of the host. */
    public static int VELOUR_SDK_INT = 28;

    private ApkBuild() {
    }
}
