/*
 * Refreshes a ViewContainer once its producer delivers it. compute chains directly on the source's
 * future, with no list wrapping. On the executor from executorSupplier it calls refresh and
 * completes with Done.DONE. A failed source skips the refresh and fails the task.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.search.core.nativesrpui.api.ViewContainer;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import inject.produce.ValueProducer;
import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class RefreshTask extends AbstractProducer {
  private final ValueProducer source;
  private final Provider executorSupplier;
  private final Provider executor;

  public RefreshTask(Provider executorSupplier, Provider executor, ValueProducer source) {
    super(executor, ProducerToken.create(RefreshTask.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;

    this.source = source;
  }

  @Override
  protected final com.google.common.util.concurrent.ListenableFuture compute(ProducerMonitor tracer) {
    
    return Futures.transformAsync(this.source.produce(),
        new AsyncFunction()
        {
          public final com.google.common.util.concurrent.ListenableFuture refreshView(ViewContainer renderView) {
            tracer.methodStarting();
            try {
              // refresh runs synchronously here. The task does not wait on anything refresh starts
              // and yields Done.DONE as soon as it returns.
              renderView.refresh();
              return Futures.immediateFuture(Done.DONE);
            } finally {
              // In finally so that methodFinished follows methodStarting even when refresh throws.
              tracer.methodFinished();
            }
          }

          @Override
          public final com.google.common.util.concurrent.ListenableFuture apply(final Object input)
          {
            return refreshView((ViewContainer)input);
          }
        }, (Executor) this.executorSupplier.get());
  }

}
