// Stand-in for the host's tasks fetching the user's info for speech requests: there is none to fetch
// without an auth token.
package com.google.android.apps.gsa.speech.requests.tasks;

import android.accounts.Account;

import com.google.speech.proto.nano.S3UserInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class S3UserInfoTasks {
    private S3UserInfoTasks() {
    }

    public static Callable<S3UserInfo> fetchUserInfo(Object userInfoClient, Object gsaConfig, Object accountHelper,
            Object authTokenHelper, Account account, String token) {
        return () -> {
            if (token == null) {
                throw new IOException("No auth token for " + account);
            }
            return new S3UserInfo();
        };
    }

    public static Callable<S3UserInfo> refreshUserInfo(Object userInfoClient, S3UserInfo userInfo, Object gsaConfig) {
        return () -> userInfo;
    }
}
