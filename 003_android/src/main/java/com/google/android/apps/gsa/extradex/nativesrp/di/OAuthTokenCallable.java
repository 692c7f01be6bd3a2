package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.google.gaia.AccountService;

import java.util.concurrent.Callable;

/**
 * Wraps the token fetch so OAuthTokenFunction can submit it to a CallableRunner instead of running
 * it on the calling thread.
 */
final class OAuthTokenCallable implements Callable<com.google.common.base.af<String>> {
  final AccountService accountService;

  OAuthTokenCallable(AccountService accountService) {
    this.accountService = accountService;
  }

  @Override
  public final com.google.common.base.af<String> call() {
    return fetchOAuthToken();
  }

  public final com.google.common.base.af<String> fetchOAuthToken() {
    try {
      return com.google.common.base.af.bI(
          accountService.getAuthToken("oauth2:https://www.googleapis.com/auth/mothership_search", 5000L));
    } catch (Throwable th) {
      // Any failure reaches whoever runs the callable unchanged.
      throw th;
    }
  }
}
