// Stand-in for the host's provider URIs: the host serves a plug-in's provider under the
// descriptor's name as authority.
package com.google.android.apps.gsa.shared.provider;

import android.net.Uri;

public final class ProviderUris {
    private ProviderUris() {
    }

    public static Uri contentUri(ProviderDescriptor descriptor, Uri uri) {
        return uri.buildUpon().authority(descriptor.name).build();
    }
}
