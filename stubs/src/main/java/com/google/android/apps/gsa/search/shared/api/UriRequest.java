// Stand-in for the host's URI request.
package com.google.android.apps.gsa.search.shared.api;

import android.net.Uri;

public class UriRequest {
    public final Uri mUri;

    public UriRequest(Uri uri) {
        this.mUri = uri;
    }
}
