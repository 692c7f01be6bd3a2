// Stand-in for the shared libraries' component; the plug-ins only pass it on.
package com.google.android.libraries.common;

public class LibraryComponent {
}
