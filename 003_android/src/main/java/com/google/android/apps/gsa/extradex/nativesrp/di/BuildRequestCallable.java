/*
 * Defers MothershipBuilder.buildRequest(query) until call(), so the MothershipRequest is built
 * only when and where the callable is run. The builder and query are fixed at construction.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.shared.search.Query;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;

import java.util.concurrent.Callable;

final class BuildRequestCallable implements Callable<MothershipRequest> {
  final MothershipBuilder builder;
  final Query query;

  BuildRequestCallable(MothershipBuilder builder, Query query) {
    this.builder = builder;
    this.query = query;
  }

  @Override
  public final MothershipRequest call() {
    return builder.buildRequest(query);
  }
}
