/*
 * Fetches an OAuth token for the mothership_search scope from AccountService when called. A null
 * token becomes absent, and exceptions from getAuthToken propagate unchanged to whoever runs the
 * callable.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.google.gaia.AccountService;

import java.util.concurrent.Callable;

import com.google.common.base.Optional;

final class OAuthTokenCallable implements Callable<Optional<String>> {
  final AccountService accountService;

  OAuthTokenCallable(AccountService accountService) {
    this.accountService = accountService;
  }

  @Override
  public final Optional<String> call() {
    return fetchOAuthToken();
  }

  public final Optional<String> fetchOAuthToken() {
    try {
      return Optional.fromNullable(
          accountService.getAuthToken("oauth2:https://www.googleapis.com/auth/mothership_search", 5000L));
    } catch (Throwable th) {
      throw th;
    }
  }
}
