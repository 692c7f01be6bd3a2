// Stand-in for the host's runner of plug-in jars: it loads them.
package com.google.android.apps.gsa.shared.velour;

import com.google.android.libraries.velour.dynloader.JarLoader;

public interface VelourRunner {
    JarLoader getJarLoader();
}
