// Stand-in for the host's service state: when it last changed, and the service config.
package com.google.android.apps.gsa.search.core.state;

public class ServiceState {
    public long updateTime;
    public final Config config = new Config();

    /** The service config the worker reads. */
    public static class Config {
        public boolean corporaEnabled;
        public boolean logoHeaderHidden;

        public boolean areCorporaEnabled() {
            return corporaEnabled;
        }

        public boolean isLogoHeaderHidden() {
            return logoHeaderHidden;
        }
    }
}
