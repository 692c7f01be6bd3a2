/*
 * Produces the optional OAuth token. It waits for the AccountService and CallableRunner futures
 * together, then hands both to OAuthTokenFunction on the executor from executorSupplier. If either
 * input fails, allAsList fails, the function is not run, and the returned future completes with
 * that failure. The executor argument goes only to the superclass constructor.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.producers.concurrent.CallableRunner;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;

public final class OAuthTokenFuture extends a.b.a.a_2<Optional<String>> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2<AccountService> accountServiceProvider;
  private final a.b.d_2<CallableRunner> runnerProvider;

  public OAuthTokenFuture(
      d.a.a_2 executorSupplier,
      d.a.a_2 executor,
      a.b.d_2 accountServiceProvider,
      a.b.d_2 runnerProvider) {
    super(executor, a.b.b.b.H(OAuthTokenFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.accountServiceProvider = accountServiceProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  protected final ListenableFuture<Optional<String>> a(a.b.b.a_2 trace) {
    // The array order fixes the indices that OAuthTokenFunction reads: 0 is the account service, 1
    // the runner.
    return Futures.transformAsync(
        Futures.allAsList(
            new ListenableFuture[] {
              this.accountServiceProvider.ib(), this.runnerProvider.ib()
            }),
        new OAuthTokenFunction(this, trace),
        (Executor) this.executorSupplier.get());
  }
}
