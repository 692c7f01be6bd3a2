// Stand-in for the host's core services; the plug-ins only pass it on.
package com.google.android.apps.gsa.search.core;

public class CoreServices {
}
