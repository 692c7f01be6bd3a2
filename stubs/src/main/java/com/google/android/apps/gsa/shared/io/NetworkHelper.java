// Stand-in for the host's network helper; the plug-ins only hand it on to the fetch.
package com.google.android.apps.gsa.shared.io;

public class NetworkHelper {
}
