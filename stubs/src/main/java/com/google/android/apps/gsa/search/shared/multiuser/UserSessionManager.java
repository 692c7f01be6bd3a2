// Stand-in for the host's manager of user sessions.
package com.google.android.apps.gsa.search.shared.multiuser;

public class UserSessionManager {
}
