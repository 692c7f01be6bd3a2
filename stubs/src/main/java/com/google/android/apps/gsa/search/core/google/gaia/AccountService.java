// Stand-in for the host's account service; the plug-ins only pass it on.
package com.google.android.apps.gsa.search.core.google.gaia;

public class AccountService {
}
