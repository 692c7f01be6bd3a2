// Stand-in for the host's account service: the signed-in account, or none. Sign-in is not rebuilt:
// it hands out the token it was given for any scope, and keeps the scopes asked for.
package com.google.android.apps.gsa.search.core.google.gaia;

import java.util.ArrayList;
import java.util.List;

public class AccountService {
    private final String accountName;
    public String authToken;
    public final List<String> requestedScopes = new ArrayList<>();

    public AccountService(String accountName) {
        this.accountName = accountName;
    }

    public String getSignedInAccountName() {
        return accountName;
    }

    public String getAuthToken(String scope, long timeoutMs) {
        requestedScopes.add(scope);
        return authToken;
    }
}
