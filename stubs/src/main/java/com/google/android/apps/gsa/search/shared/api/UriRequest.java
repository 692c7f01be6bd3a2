// Stand-in for the host's request for a URI.
package com.google.android.apps.gsa.search.shared.api;

import android.net.Uri;

public class UriRequest {
    public final Uri uri;
    public final Uri mUri;

    public UriRequest(Uri uri) {
        this.uri = uri;
        this.mUri = uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
