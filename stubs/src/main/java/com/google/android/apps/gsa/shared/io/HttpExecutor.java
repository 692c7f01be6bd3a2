// Stand-in for the host's HTTP executor; the plug-ins only pass it on.
package com.google.android.apps.gsa.shared.io;

public class HttpExecutor {
}
