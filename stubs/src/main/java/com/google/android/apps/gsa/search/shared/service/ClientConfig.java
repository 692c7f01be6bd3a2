// Stand-in for the host's config of a search-service client: its flags and name.
package com.google.android.apps.gsa.search.shared.service;

public class ClientConfig {
    public final long flags;
    public final long moreFlags;
    public final String name;

    public ClientConfig(long flags, long moreFlags, String name) {
        this.flags = flags;
        this.moreFlags = moreFlags;
        this.name = name;
    }
}
