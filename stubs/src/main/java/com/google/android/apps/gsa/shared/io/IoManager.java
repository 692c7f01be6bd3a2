// Stand-in for the host's I/O manager, which is where a search result's data goes.
package com.google.android.apps.gsa.shared.io;

public class IoManager implements DataConsumer {
}
