/*
 * Gathers four futures with Futures.allAsList and, once all succeed, hands a BuildRequestCallable
 * made from the builder and the query to the CallableRunner. The runner's future becomes this
 * producer's result. The pelvis data record value is waited on but never read. If any input fails,
 * allAsList fails and nothing is submitted. The step runs on the Executor from
 * executorSupplier.get(), bracketed by trace.aqC and trace.aqD.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.producers.concurrent.CallableRunner;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;

import java.util.List;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.Futures;

/**
 * Builds the search request for the query once the pelvis data record step is done. The build
 * is submitted to the CallableRunner as a BuildRequestCallable.
 */
public final class ResultsFuture extends a.b.a.a_2<MothershipRequest> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2 queryProvider;
  private final a.b.d_2 builderProvider;
  private final a.b.d_2 pelvisDataRecordProvider;
  private final a.b.d_2 runnerProvider;

  public ResultsFuture(d.a.a_2 executorSupplier, d.a.a_2 executor, a.b.d_2 queryProvider,
      a.b.d_2 builderProvider, a.b.d_2 pelvisDataRecordProvider, a.b.d_2 runnerProvider) {
    super(executor, a.b.b.b.H(ResultsFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.queryProvider = queryProvider;
    this.builderProvider = builderProvider;
    this.pelvisDataRecordProvider = pelvisDataRecordProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  protected final ListenableFuture<MothershipRequest> a(a.b.b.a_2 trace) {
    // Index 0 is the query, 1 the builder, 2 the pelvis data record result (waited for only) and
    // 3 the CallableRunner.
    return Futures.transformAsync(
        Futures.allAsList(
            new ListenableFuture[] {
              this.queryProvider.ib(), this.builderProvider.ib(), this.pelvisDataRecordProvider.ib(),
              this.runnerProvider.ib()
            }),
        new AsyncFunction() {
          public final ListenableFuture apply(Object obj) {
            // allAsList keeps the order of the array above, and the fixed indexes and casts below
            // rely on that order; reordering the array would break them.
            List<Object> list = (List) obj;
            trace.aqC();
            try {
              // submit's future is returned as it is, so the result completes when the runner
              // finishes the build; aqD still runs once submit returns or throws.
              return ((CallableRunner) list.get(3))
                  .submit(new BuildRequestCallable((MothershipBuilder) list.get(1), (Query) list.get(0)));
            } finally {
              trace.aqD();
            }
          }
        },
        (Executor) this.executorSupplier.get());
  }
}
