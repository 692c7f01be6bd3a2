// Stand-in for the host's descriptor of a plug-in's content provider: its service and name.
package com.google.android.apps.gsa.shared.provider;

public class ProviderDescriptor {
    public final String service;
    public final String name;

    public ProviderDescriptor(String service, String name) {
        this.service = service;
        this.name = name;
    }
}
