// Stand-in for the host's client utilities; the plug-in only passes them on.
package com.google.android.apps.gsa.shared.util;

public class ClientUtils {
}
