// Stand-in for the host's signed-in account and its auth token (null when there is none).
package com.google.android.apps.gsa.accounts.info;

import android.accounts.Account;

public class AccountInfo {
    private final Account account;
    private final String token;

    public AccountInfo(Account account, String token) {
        this.account = account;
        this.token = token;
    }

    public Account getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
