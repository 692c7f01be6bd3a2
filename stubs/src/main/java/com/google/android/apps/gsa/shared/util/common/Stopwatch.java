// Stand-in for the host's stopwatch; the plug-ins make one and read nothing from it.
package com.google.android.apps.gsa.shared.util.common;

public class Stopwatch {
}
