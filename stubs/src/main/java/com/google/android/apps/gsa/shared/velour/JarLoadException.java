// Stand-in for the host's failure to load a plug-in jar.
package com.google.android.apps.gsa.shared.velour;

public class JarLoadException extends Exception {
    public JarLoadException(String message) {
        super(message);
    }
}
