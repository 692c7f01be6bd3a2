// Stand-in for the host's search state (search core); the plug-ins only pass it on.
package com.google.android.apps.gsa.search.core;

public class SearchState {
}
