/*
 * Starts the token fetch once OAuthTokenFuture has both inputs: list position 0 is the
 * AccountService and 1 is the CallableRunner, matching that future's array order. The runner's
 * submit returns the future for OAuthTokenCallable, so the fetch runs wherever the runner
 * schedules it, not inside this function.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.producers.concurrent.CallableRunner;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.AsyncFunction;

class OAuthTokenFunction implements AsyncFunction {
  final OAuthTokenFuture owner;
  final a.b.b.a_2 trace;

  OAuthTokenFunction(OAuthTokenFuture owner, a.b.b.a_2 trace) {
    this.owner = owner;
    this.trace = trace;
  }

  public final ListenableFuture<Optional<String>> apply(Object obj) {
    return fetchOAuthToken((List) obj);
  }

  public final ListenableFuture<Optional<String>> fetchOAuthToken(List<Object> list) {
    this.trace.aqC();
    try {
      return ((CallableRunner) list.get(1))
          .submit(
              new OAuthTokenCallable(
                  (AccountService) list.get(0)));
    } finally {
      // aqD runs as soon as submit returns, which may be before the token arrives, so the trace
      // brackets only the submission.
      this.trace.aqD();
    }
  }
}
