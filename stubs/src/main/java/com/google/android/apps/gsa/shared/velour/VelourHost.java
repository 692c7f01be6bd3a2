// Stand-in for the host's plug-in host on the service side; it runs plug-in jars.
package com.google.android.apps.gsa.shared.velour;

import com.google.android.libraries.velour.dynloader.JarLoader;

public class VelourHost implements VelourRunner {
    private final JarLoader jarLoader;

    public VelourHost(JarLoader jarLoader) {
        this.jarLoader = jarLoader;
    }

    @Override
    public JarLoader getJarLoader() {
        return jarLoader;
    }
}
