// Stand-in for the plug-in library's loaded jar: its entry point and context.
package com.google.android.libraries.velour.dynloader;

import android.content.Context;

public class LoadedJar {
    public final Object entryPoint;
    public final Context jarContext;

    public LoadedJar(Object entryPoint, Context jarContext) {
        this.entryPoint = entryPoint;
        this.jarContext = jarContext;
    }
}
