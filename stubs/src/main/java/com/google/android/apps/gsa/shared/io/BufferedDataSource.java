// Stand-in for the host's buffered HTTP body: the engine sends it whole, with its length, once it
// is closed.
package com.google.android.apps.gsa.shared.io;

public class BufferedDataSource extends DataSource {
}
