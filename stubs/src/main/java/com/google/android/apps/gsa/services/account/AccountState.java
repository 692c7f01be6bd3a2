// Stand-in for the host's account state: the signed-in account's name.
package com.google.android.apps.gsa.services.account;

public class AccountState {
    private final String accountName;

    public AccountState(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
