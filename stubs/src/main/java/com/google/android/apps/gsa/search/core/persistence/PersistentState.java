// Stand-in for the host's persistent state; the plug-ins only pass it on.
package com.google.android.apps.gsa.search.core.persistence;

public class PersistentState {
}
