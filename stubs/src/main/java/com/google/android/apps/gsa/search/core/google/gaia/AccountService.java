// Stand-in for the host's account service: the signed-in account, or none.
package com.google.android.apps.gsa.search.core.google.gaia;

public class AccountService {
    private final String accountName;

    public AccountService(String accountName) {
        this.accountName = accountName;
    }

    public String getSignedInAccountName() {
        return accountName;
    }
}
