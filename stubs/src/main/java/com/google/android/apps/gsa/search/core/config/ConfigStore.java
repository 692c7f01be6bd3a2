// Stand-in for the host's config store; the plug-ins only pass it on.
package com.google.android.apps.gsa.search.core.config;

public class ConfigStore {
}
