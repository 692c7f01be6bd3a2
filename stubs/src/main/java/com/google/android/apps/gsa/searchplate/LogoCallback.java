// Stand-in for the host's callback of logo events.
package com.google.android.apps.gsa.searchplate;

public abstract class LogoCallback {
    public abstract void onLogoEvent();
}
