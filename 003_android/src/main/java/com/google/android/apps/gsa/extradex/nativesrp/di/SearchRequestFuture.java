package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;

/**
 * Produces the c.a.ai that MothershipRequests.sendRequest takes as its channel, once the HTTP
 * executor, domain properties, certificate and headers are all ready.
 */
public final class SearchRequestFuture extends a.b.a.a_2<c.a.ai> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2<HttpExecutor> httpExecutorProvider;
  private final a.b.d_2<SearchDomainProperties> searchDomainPropertiesProvider;
  private final a.b.d_2<Optional<String>> androidCertProvider;
  private final a.b.d_2<c.a.ak> metadataProvider;

  public SearchRequestFuture(
      d.a.a_2 executorSupplier,
      d.a.a_2 executor,
      a.b.d_2 httpExecutorProvider,
      a.b.d_2 searchDomainPropertiesProvider,
      a.b.d_2 androidCertProvider,
      a.b.d_2 metadataProvider) {
    super(executor, a.b.b.b.H(SearchRequestFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.httpExecutorProvider = httpExecutorProvider;
    this.searchDomainPropertiesProvider = searchDomainPropertiesProvider;
    this.androidCertProvider = androidCertProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  protected final ListenableFuture<c.a.ai> a(a.b.b.a_2 trace) {
    // Positions 0 to 3 are the HttpExecutor, the SearchDomainProperties, the certificate and the
    // headers. SearchRequestFunction reads them by index, so reordering breaks its casts.
    return Futures.transformAsync(
        Futures.allAsList(
            new ListenableFuture[] {
              this.httpExecutorProvider.ib(),
              this.searchDomainPropertiesProvider.ib(),
              this.androidCertProvider.ib(),
              this.metadataProvider.ib()
            }),
        new SearchRequestFunction(this, trace),
        (Executor) this.executorSupplier.get());
  }
}
