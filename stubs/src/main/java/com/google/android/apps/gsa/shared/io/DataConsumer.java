// Stand-in for the host's consumer of a search result's data.
package com.google.android.apps.gsa.shared.io;

public interface DataConsumer {
}
